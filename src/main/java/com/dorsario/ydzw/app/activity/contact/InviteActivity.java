/*
 * Fragment host whose screen content comes entirely from a new InviteFragment set as the root
 * fragment.
 */
package com.dorsario.ydzw.app.activity.contact;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.contact.InviteFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

public class InviteActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new InviteFragment();
    }

}
