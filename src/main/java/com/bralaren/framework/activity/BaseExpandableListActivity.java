/*
 * An ExpandableListActivity base that forwards each lifecycle callback, theme change and task or
 * view registration to an ActivityDelegate built around this activity, and then calls the platform
 * method. Each setContentView overload runs a fixed setup sequence once the layout is in place:
 * hardware acceleration, Intent argument parsing, view injection, view lookup, listener binding
 * and data filling. Each step is a hook that subclasses override. The delegate is dropped in
 * onDestroy, and every forwarding method checks for null, so calls that arrive after destruction
 * are ignored. Helpers wrap toast display and starting activities by class or by action.
 */
package com.bralaren.framework.activity;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bralaren.framework.common.ViewInjectUtils;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MToast;
import com.bralaren.framework.widget.base.IView;

/**
 * {@link ExpandableListActivity}基类<br/>
 * <p>
 * 为子类提供所有基础操作
 * <ul>
 * <li>启动、查找界面元素</li>
 * </ul>
 */
public abstract class BaseExpandableListActivity extends ExpandableListActivity implements IActivityContext,
        ITaskContext {

    /**
     * Created with the activity instance and shared by every forwarding method below. It stays
     * non-null until onDestroy clears it.
     */
    private ActivityDelegate activityDelegate = new ActivityDelegate(this);

    /*
     * (non-Javadoc)
     * 
     * @see com.bralaren.framework.activity.IActivityContext#onApplyTheme(java.lang .String)
     */
    @Override
    public void onApplyTheme(String tag) {
        // do nothing
    }

    @Override
    public final void onChangeTheme(String tag) {
        // After onDestroy the delegate is null, so a theme change that arrives late is silently
        // skipped instead of throwing.
        if (activityDelegate != null) {
            activityDelegate.changeTheme(tag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate hears about creation before super.onCreate runs. Every lifecycle override
        // here keeps this delegate-first order, onDestroy included.
        if (activityDelegate != null) {
            activityDelegate.onCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (activityDelegate != null) {
            activityDelegate.onDestroy();
        }
        // Clearing the reference after the delegate's own teardown turns all later forwarding
        // calls into no-ops through their null checks.
        activityDelegate = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (activityDelegate != null) {
            activityDelegate.onNewIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        if (activityDelegate != null) {
            activityDelegate.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        if (activityDelegate != null) {
            activityDelegate.onRestart();
        }
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (activityDelegate != null) {
            activityDelegate.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        if (activityDelegate != null) {
            activityDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (activityDelegate != null) {
            activityDelegate.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        if (activityDelegate != null) {
            activityDelegate.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (activityDelegate != null) {
            activityDelegate.onStop();
        }
        super.onStop();
    }

    /**
     * 是否启用硬件加速，默认启用
     */
    protected boolean enabledHardwareAccelerated() {
        return true;
    }

    /**
     * 启用硬件加速
     */
    protected void onHardwareAccelerated() {
        // The window flag is set only when the subclass allows it and OSUtils.hasHoneycomb() is
        // true. Because this runs from initializeContent, it happens after the content view has
        // been set.
        if (enabledHardwareAccelerated() && OSUtils.hasHoneycomb()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * 查找并注入界面元素
     */
    protected void onInjectView() {
        // ViewInjectUtils works on this activity after the layout exists and before onFindView, so
        // subclasses can already use injected fields in onFindView.
        ViewInjectUtils.onInjectView(this);
    }

    /**
     * 设置查找界面元素的实际内容
     */
    protected void onFindView() {
    }

    /**
     * 设置界面元素的点击监听器
     */
    protected void onBindListener() {
    }

    /**
     * 填充界面元素
     */
    protected void onApplyData() {
    }

    /**
     * 解析传入参数
     */
    protected void onQueryArguments(Intent intent) {
    }

    /**
     * 响应返回键
     */
    protected void performBackKeyClicked() {
        // The back key does not finish the activity directly; a BackKeyTask bound to this activity
        // is started to handle it.
        new BackKeyTask(this).start();
    }

    /**
     * 生命周期方法{@link #setContentView}结束以后的调用<br/>
     * 对界面进行初始化
     */
    private void initializeContent() {
        // 启用硬件加速
        onHardwareAccelerated();
        // 解析Intent参数
        onQueryArguments(getIntent());
        // 注入界面元素
        onInjectView();
        // 查找界面元素
        onFindView();
        // 设置点击监听器
        onBindListener();
        // 填充数据
        onApplyData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The setup sequence runs after super so the layout's views exist when injection and
        // lookup happen. Calling setContentView a second time runs the whole sequence again,
        // onApplyData included.
        initializeContent();
    }

    @Override
    public void setContentView(View view) {
        // Same order as the resource overload: the view is installed first, then setup runs.
        super.setContentView(view);
        initializeContent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The layout params go straight to the platform; setup runs afterwards, just as in the
        // other overloads.
        initializeContent();
    }

    @Override
    public void registTask(ITask task) {
        // Registration goes through the delegate. After onDestroy it is dropped without any error.
        if (activityDelegate != null) {
            activityDelegate.registTask(task);
        }
    }

    /**
     * Final, so view registration always reaches the delegate and cannot be redirected by a
     * subclass.
     */
    @Override
    public final void registView(IView view) {
        if (activityDelegate != null) {
            activityDelegate.registView(view);
        }
    }

    @Override
    public void unregistTask(ITask task) {
        // Like registTask, this does nothing once the delegate has been cleared.
        if (activityDelegate != null) {
            activityDelegate.unregistTask(task);
        }
    }

    @Override
    public final void unregistView(IView view) {
        if (activityDelegate != null) {
            activityDelegate.unregistView(view);
        }
    }

    /**
     * 弹出ToastMessageBox
     * 
     * @param resID
     *            弹出内容(传入R.string)
     */
    protected void showToastMessage(int resID) {
        // Defaults to Toast.LENGTH_SHORT.
        showToastMessage(resID, Toast.LENGTH_SHORT);
    }

    /**
     * 弹出ToastMessageBox
     * 
     * @param resID
     *            弹出内容(传入R.string)
     * @param duration
     *            时间
     */
    protected void showToastMessage(int resID, int duration) {
        // MToast is called statically, so no context from this activity is passed along.
        MToast.showToastMessage(resID, duration);
    }

    /**
     * 弹出ToastMessageBox
     * 
     * @param message
     *            弹出内容
     */
    protected void showToastMessage(String message) {
        // Defaults to Toast.LENGTH_SHORT, the same as the resource-ID form.
        showToastMessage(message, Toast.LENGTH_SHORT);
    }

    /**
     * 弹出ToastMessageBox
     * 
     * @param message
     *            弹出内容
     * @param duration
     *            时间
     */
    protected void showToastMessage(String message, int duration) {
        MToast.showToastMessage(message, duration);
    }

    /**
     * 启动新Activity
     * 
     * @param showActivityCls
     */
    protected void startActivity(Class<?> showActivityCls) {
        // Builds an explicit Intent that targets the class inside this app's package.
        startActivity(new Intent(this, showActivityCls));
    }

    /**
     * 启动新Activity
     * 
     * @param showActivityCls
     * @param intent
     */
    protected void startActivity(Class<?> showActivityCls, Intent intent) {
        // A null intent starts nothing and raises no error. setClass changes the caller's own
        // Intent object and replaces any component already set on it.
        if (intent != null) {
            intent.setClass(this, showActivityCls);
            startActivity(intent);
        }
    }

    /**
     * 启动新Activity
     * 
     * @param action
     */
    protected void startActivity(String action) {
        // Builds an implicit Intent; the system resolves the target from the action alone.
        startActivity(new Intent(action));
    }

    /**
     * 启动新Activity
     * 
     * @param action
     * @param intent
     */
    protected void startActivity(String action, Intent intent) {
        if (intent != null) {
            // Replaces any action already on the caller's Intent. A null intent is skipped.
            intent.setAction(action);
            startActivity(intent);
        }
    }

    /**
     * 启动新Activity，等待结果返回
     * 
     * @param showActivityCls
     * @param requestCode
     */
    protected void startActivityForResult(Class<?> showActivityCls, int requestCode) {
        // Explicit-class form. The result comes back to onActivityResult with this requestCode.
        startActivityForResult(new Intent(this, showActivityCls), requestCode);
    }

    /**
     * 启动新Activity，等待结果返回
     * 
     * @param showActivityCls
     * @param intent
     * @param requestCode
     */
    protected void startActivityForResult(Class<?> showActivityCls, Intent intent, int requestCode) {
        // The caller's Intent is changed by setClass. A null intent launches nothing, so no result
        // ever arrives for requestCode.
        if (intent != null) {
            intent.setClass(this, showActivityCls);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动新Activity，等待结果返回
     * 
     * @param action
     * @param requestCode
     */
    protected void startActivityForResult(String action, int requestCode) {
        // Implicit Intent built from the action; the result is matched by requestCode.
        startActivityForResult(new Intent(action), requestCode);
    }

    /**
     * 启动新Activity，等待结果返回
     * 
     * @param action
     * @param intent
     * @param requestCode
     */
    protected void startActivityForResult(String action, Intent intent, int requestCode) {
        // Overwrites the action on the caller's Intent before launching. Null skips the launch.
        if (intent != null) {
            intent.setAction(action);
            startActivityForResult(intent, requestCode);
        }
    }

}
