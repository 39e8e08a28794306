/*
 * Hosts the region list screen: the fragment activity base shows a newly created ProvinceFragment
 * as its root.
 */
package com.dorsario.ydzw.app.activity;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.area.ProvinceFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

/**
 * 地区列表
 */
public class AreaActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new ProvinceFragment();
    }

}
