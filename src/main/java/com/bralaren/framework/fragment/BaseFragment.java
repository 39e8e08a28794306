/*
 * Besides setting up the view, the fragment keeps the tasks registered through ITaskContext and
 * cancels them all in onDestroy. It reads launch arguments from mArguments through getters that
 * tolerate missing arguments. It also wraps toasts and activity starts around its host activity.
 */
package com.bralaren.framework.fragment;

import java.io.Serializable;
import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.activity.BackKeyThread;
import com.bralaren.framework.common.ViewInjectUtils;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.MToast;

/**
 * Fragment基类<br>
 * 创建视图时加载getContentResId()的布局，然后依次调用 onQueryArguments()、注入控件、onFindView(View)、
 * onBindListener()、onApplyData()；销毁时取消登记的任务。
 */
public class BaseFragment extends Fragment implements IFragment, ITaskContext {

    /**
     * Holds each task at most once; only registTask adds to it.
     */
    private final ArrayList<ITask> mTasks = new ArrayList<ITask>();

    protected int getContentResId() {
        // A subclass that keeps the default onCreateContentView must return a real layout id,
        // because that id is inflated directly.
        return 0;
    }

    protected String getQueryParamString(String key) {
        // Null when there are no arguments or the key is absent.
        return mArguments != null ? mArguments.getString(key) : null;
    }

    protected boolean getQueryParamBoolean(String key) {
        // False when there are no arguments or the key is absent.
        return mArguments != null && mArguments.getBoolean(key);
    }

    protected Serializable getQueryParamSerializable(String key) {
        return mArguments != null ? mArguments.getSerializable(key) : null;
    }

    /**
     * The view of the screen; LoadingFragment wraps it in its status views.
     */
    View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view comes back unattached to container.
        return inflater.inflate(getContentResId(), container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = onCreateContentView(inflater, container);
        // mView is set before the hooks run, so they can already reach the root through it.
        mView = root;
        onQueryArguments();
        // Injection runs before onFindView, so manual lookups there can build on the injected
        // fields.
        ViewInjectUtils.onInjectView(this, root);
        onFindView(root);
        onBindListener();
        onApplyData();
        return root;
    }

    /**
     * 获取参数
     */
    protected void onQueryArguments() {
    }

    /**
     * 查找控件
     */
    protected void onFindView(View root) {
    }

    /**
     * 绑定事件
     */
    protected void onBindListener() {
    }

    /**
     * 应用数据
     */
    protected void onApplyData() {
    }

    @Override
    public void onDestroy() {
        // Iterates over a copy, so a cancel that calls back into unregistTask cannot disturb the
        // loop.
        for (ITask task : new ArrayList<ITask>(mTasks)) {
            task.cancel();
        }
        mTasks.clear();
        super.onDestroy();
    }

    /**
     * Keys the host activity passes to its current fragment; true when handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key to the activity.
        return false;
    }

    public void performBackKeyClicked() {
        new BackKeyThread(getActivity()).start();
    }

    public void finish() {
        // Needs the fragment to be attached, since getActivity() is used directly.
        getActivity().finish();
    }

    @Override
    public void registTask(ITask task) {
        // Tasks equal to one already held are ignored, so onDestroy cancels each task once.
        if (!mTasks.contains(task)) {
            mTasks.add(task);
        }
    }

    @Override
    public void unregistTask(ITask task) {
        mTasks.remove(task);
    }

    public void showToastMessage(int resId) {
        MToast.showToastMessage(resId);
    }

    public void showToastMessage(String text) {
        MToast.showToastMessage(text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** A null Intent starts nothing. */
    public void startActivity(Class<?> cls, Intent args) {
        // A null Intent starts nothing and raises no error.
        if (args != null) {
            args.setClass(getActivity(), cls);
            startActivity(args);
        }
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, Intent args, int requestCode) {
        if (args != null) {
            args.setClass(getActivity(), cls);
            startActivityForResult(args, requestCode);
        }
    }
}
