/*
 * Builds confirmation dialogs and shows an app-wide custom toast. The confirm overloads all lead
 * to the seven-argument one, which uses the dlg_alert layout, wires only the positive button to
 * the caller's listener and shows the dialog before returning it. Custom toasts start
 * ToastActivity from the application context with the message as an extra. showCustomToastMessage
 * first moves to the main thread when called from another thread.
 */
package com.dorsario.ydzw.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.bralaren.framework.widget.dialog.MDialog;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.ToastActivity;

public class DialogUtils {

    /**
     * This must run on the main thread; other threads reach it through showCustomToastMessage. The
     * message travels under the "toast_message" extra key.
     */
    public static void _showCustomToastMessage(String message) {
        Context context = Application.get();
        // 通过Intent定位到 ToastActivity
        Intent intent = new Intent(context, ToastActivity.class);
        // 通过 Intent传值，第一个参与是键，第二个参数是值，类似于Map
        intent.putExtra("toast_message", message);
        // 这里的addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) 代表在新的任务栈启动这个
        // Activity，不加该句运行会报异常。
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 这里我们调用的是startActivity方法，跟我们平常的startActivity用法一样
        context.startActivity(intent);

    }

    /**
     * An unknown contentResId makes getString throw Resources.NotFoundException.
     */
    public static MDialog showConfirmDialog(Context context, int contentResId, View.OnClickListener clickListener) {
        return showConfirmDialog(context, context.getResources().getString(contentResId), clickListener);
    }

    public static MDialog showConfirmDialog(Context context, int icon, String title, String content, String positiveButtonTitle,
                                            String negativeButtonTitle, View.OnClickListener positiveClickListener) {
        // The negative button gets a null listener, so the caller only hears about the positive
        // choice; the icon 0 from the short overloads is passed through unchanged.
        MDialog dlg = new MDialog.AlertDlgBuilder(context)
                .setLayoutView(R.layout.dlg_alert)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveButtonTitle, positiveClickListener)
                .setNegativeButton(negativeButtonTitle, null)
                .create();

        dlg.show();
        return dlg;
    }

    /**
     * Fills in the default title and button labels from string resources and uses icon 0.
     */
    public static MDialog showConfirmDialog(Context context, String content, View.OnClickListener clickListener) {
        return showConfirmDialog(context, 0,
                context.getResources().getString(R.string.dlg_title_confirm),
                content,
                context.getResources().getString(R.string.dlg_positive_ok),
                context.getResources().getString(R.string.dlg_negative_cancel),
                clickListener);
    }

    /**
     * The string comes from the application context, so no activity is needed.
     */
    public static void showCustomToastMessage(int messageResId) {
        showCustomToastMessage(Application.get().getString(messageResId));
    }

    public static void showCustomToastMessage(String message) {
        // Comparing loopers tells whether the caller is on the main thread; otherwise a
        // ToastRunnable with the message is posted to the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            _showCustomToastMessage(message);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());

            ToastRunnable toastRunnable = new ToastRunnable(message);
            handler.post(toastRunnable);
        }

    }
}
