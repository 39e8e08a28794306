/*
 * Abstract base for single-field edit screens. It supplies a layout with a title bar and one text
 * field, wires the back icon and the right title action, and leaves validation and saving to each
 * subclass's doSubmit.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;
import android.widget.EditText;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.widget.TitleBar;

public abstract class UpdateFieldFragment extends LoadingFragment2 {
    protected TitleBar titleBar;
    protected EditText tvContent;
    /**
     * Shared model slot; each subclass shown creates it on its first submit.
     */
    protected UserModel mModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_updatefield;
    }

    @Override
    protected boolean getAutoLoading() {
        return false;
    }

    /**
     * The views are assigned here and kept protected, so subclasses can use titleBar and tvContent
     * in onApplyData and doSubmit.
     */
    @Override
    protected void onFindView(View view) {
        super.onFindView(view);
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        tvContent = (EditText) view.findViewById(R.id.tvContent);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new UpdateFieldBackListener(this));
        titleBar.setRightTitleOnClickListener(new UpdateFieldSubmitListener(this));
    }

    protected abstract void doSubmit();
}
