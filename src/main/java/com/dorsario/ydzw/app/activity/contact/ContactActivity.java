/*
 * Fragment host whose screen content comes entirely from a new ContactFragment set as the root
 * fragment.
 */
package com.dorsario.ydzw.app.activity.contact;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.main.ContactFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

public class ContactActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new ContactFragment();
    }

}
