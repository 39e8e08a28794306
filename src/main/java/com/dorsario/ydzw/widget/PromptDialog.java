/*
 * Untitled dialog with a text field and a confirm button, sized to the display width and centred
 * vertically. Hint text comes from the constructor or from show(String). The views exist only
 * after onCreate, so hint setters store the text in a field and onCreate applies it. Confirm taps
 * go to a PromptDialogConfirmListener built on this dialog, which can read the package-visible
 * editText, dialogCallback and initialText fields.
 */
package com.dorsario.ydzw.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dorsario.ydzw.R;

public class PromptDialog extends Dialog
{
    EditText editText;
    private Button confirmButton;

    PromptDialog.IDialogCallback dialogCallback;
    String initialText;
    private String hint;

    public PromptDialog(Context context, String message, String defaultText)
    {
        super(context, R.style.MDialogStyle);
        hint = message;
        initialText = defaultText;
        // The no-title feature has to be requested before setContentView adds content, which is
        // why this call comes before the inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.widget_promptdialog, null));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER_VERTICAL);
        mWindow.setWindowAnimations(R.style.MDialogStyleAnim);

        setCanceledOnTouchOutside(true);
        editText = (EditText) findViewById(R.id.edtInput);
        confirmButton = (Button) findViewById(R.id.btnConfirm);

        editText.setHint(hint);

        confirmButton.setOnClickListener(new PromptDialogConfirmListener(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back event cancels the dialog and is consumed; auto-repeats from a held
        // key and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            cancel();
            return true;
        }
        else
        {
            return false;
        }
    }

    protected void onStart()
    {
        super.onStart();
        Display currentDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int currentWindowWidth = currentDisplay.getWidth();
        // The width is reapplied on every start, so the dialog spans the current display width
        // while its height follows its content.
        getWindow().setLayout(currentWindowWidth, LayoutParams.WRAP_CONTENT);
    }

    public void reset()
    {
        // editText is null until onCreate has run, so an earlier reset does nothing.
        if (editText != null)
        {
            editText.setText("");
        }
    }

    public void setDialogCallback(PromptDialog.IDialogCallback callback)
    {
        dialogCallback = callback;
    }

    public void show(String message)
    {
        hint = message;
        if (editText != null)
        {
            editText.setHint(hint);
        }
        show();
    }

    public static interface IDialogCallback
    {
        public abstract void onOkClicked(String inputText);
    }
}
