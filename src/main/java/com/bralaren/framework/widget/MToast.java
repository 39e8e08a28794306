/*
 * Shows toast messages through one shared Toast, created on first use with the application context
 * and afterwards updated with new text and duration, so a new message replaces the one on screen.
 * Calls from other threads are posted to the main looper as a ToastRunnable carrying the text and
 * duration.
 */
package com.bralaren.framework.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bralaren.framework.BaseApplication;

public class MToast
{
	private static Toast toast;

	/**
	 * Touches the shared Toast without locking; showToastMessage calls it only on the main thread.
	 */
	static void showToast(String result, int duration)
	{
		if(toast == null)
		{
			toast = Toast.makeText(BaseApplication.get(), result, duration);
		}
		else
		{
			toast.setText(result);
			toast.setDuration(duration);
		}
		toast.show();
	}

	public static void showToastMessage(int resId)
	{
		showToastMessage(resId, Toast.LENGTH_SHORT);
	}

	public static void showToastMessage(int resId, int duration)
	{
		showToastMessage(BaseApplication.get().getResources().getString(resId), duration);
	}

	public static void showToastMessage(String result)
	{
		showToastMessage(result, Toast.LENGTH_SHORT);
	}

	public static void showToastMessage(String result, int duration)
	{
		if(Looper.getMainLooper() == Looper.myLooper())
		{
			showToast(result, duration);
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(new ToastRunnable(result, duration));
		}
	}
}
