/*
 * Lifecycle callbacks with the same names and parameters as Activity's, so an Activity can forward
 * each of its own calls to its views one for one.
 */
package com.bralaren.framework.widget;

import android.content.Intent;
import android.os.Bundle;

/**
 * 需要跟随所在Activity生命周期的视图(由Activity转交)
 */
public interface IViewCycle {

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onSaveInstanceState(Bundle outState);

	void onRestoreInstanceState(Bundle savedInstanceState);
}
