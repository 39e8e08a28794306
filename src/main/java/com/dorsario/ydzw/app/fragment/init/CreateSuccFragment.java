/*
 * Shown after a company is created. The enter button starts the app through UserEntity and then
 * finishes the hosting activity, while the title-bar back icon behaves like the back key.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.widget.Button;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 创建公司成功
 *
 */
public class CreateSuccFragment extends BaseFragment {

    @ViewInject(R.id.title_bar)
    private TitleBar titleBar;

    @ViewInject(R.id.bt_enter)
    private Button enterAppButton;

    @Override
    protected int getContentResId() {
        return R.layout.create_succ;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();

        titleBar.setLeftIconOnClickListener(new CreateSuccBackClickListener(this));
        enterAppButton.setOnClickListener(new CreateSuccEnterClickListener(this));
    }

    final void enterApp() {
        // startApp receives the activity before finish() is called on it.
        UserEntity.get().startApp(getActivity());

        // 关闭当前activity
        getActivity().finish();
    }
}
