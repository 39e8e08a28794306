package com.dorsario.ydzw.app.fragment.my;

import com.dorsario.ydzw.app.fragment.VCFragment;

public class UserPhone2Fragment extends VCFragment {
    @Override
    protected void onValidCodeSucc() {

    }
}
