package com.bralaren.framework.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bralaren.framework.manager.ActivityManager;
import com.bralaren.framework.manager.ITheme;
import com.bralaren.framework.manager.ThemeManager;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.widget.IViewCycle;
import com.bralaren.framework.widget.base.IView;

/**
 * Keeps the activity on the ActivityManager stack, its running tasks (cancelled on destroy) and its
 * registered views, which receive the activity lifecycle and theme changes.
 */
public class ActivityDelegate {
	final Activity activity;
	private final ArrayList<ITask> tasks = new ArrayList<ITask>();
	private final ArrayList<IView> views = new ArrayList<IView>();
	/**
	 * True between onResume() and onPause(); registView() uses it to resume late views.
	 */
	private boolean resumed;

	public ActivityDelegate(Activity activity) {
		this.activity = activity;
	}

	/** A copy, so views may register or unregister while they are called. */
	private ArrayList<IViewCycle> viewCycles() {
		ArrayList<IViewCycle> cycles = new ArrayList<IViewCycle>();
		for (IView view : views) {
			if (view instanceof IViewCycle) {
				cycles.add((IViewCycle) view);
			}
		}
		return cycles;
	}

	/** Records the theme for views made later, then applies it to the registered views and the activity. */
	public void changeTheme(String theme) {
		ThemeManager.get().setTheme(theme);
		// Iterates a copy, so a view may unregister itself from onChangeTheme().
		for (IView view : new ArrayList<IView>(views)) {
			if (view instanceof ITheme) {
				((ITheme) view).onChangeTheme(theme);
			}
		}
		if (activity instanceof ITheme) {
			((ITheme) activity).onApplyTheme(theme);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		// BaseActivity calls this before super.onCreate(), so the activity is on the stack from
		// the start.
		ActivityManager.get().pushActivity(activity);
	}

	public void onDestroy() {
		// Iterates a copy, since cancel() may unregister the task and change the list.
		for (ITask task : new ArrayList<ITask>(tasks)) {
			task.cancel();
		}
		tasks.clear();
		for (IViewCycle view : viewCycles()) {
			view.onDestroy();
		}
		views.clear();
		// Removed from the stack last, after tasks and views are shut down.
		ActivityManager.get().popupActivity(activity);
	}

	public void onNewIntent(Intent intent) {
		for (IViewCycle view : viewCycles()) {
			view.onNewIntent(intent);
		}
	}

	public void onPause() {
		resumed = false;
		for (IViewCycle view : viewCycles()) {
			view.onPause();
		}
	}

	public void onRestart() {
		for (IViewCycle view : viewCycles()) {
			view.onRestart();
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		for (IViewCycle view : viewCycles()) {
			view.onRestoreInstanceState(savedInstanceState);
		}
	}

	public void onResume() {
		resumed = true;
		for (IViewCycle view : viewCycles()) {
			view.onResume();
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		for (IViewCycle view : viewCycles()) {
			view.onSaveInstanceState(outState);
		}
	}

	public void onStart() {
		for (IViewCycle view : viewCycles()) {
			view.onStart();
		}
	}

	public void onStop() {
		for (IViewCycle view : viewCycles()) {
			view.onStop();
		}
	}

	public void registTask(ITask task) {
		// A task registered twice is kept once and cancelled once.
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
	}

	/**
	 * A view registered while the activity is resumed (e.g. in a fragment added later) is resumed
	 * once it is built, as the views present at the activity's resume are.
	 */
	public void registView(final IView view) {
		if (!views.contains(view)) {
			views.add(view);
			if (resumed && view instanceof IViewCycle) {
				// Posted so onResume() comes after the registering code finishes; the check
				// repeats because the activity may pause or the view unregister before the post
				// runs.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (resumed && views.contains(view)) {
							((IViewCycle) view).onResume();
						}
					}
				});
			}
		}
	}

	public void unregistTask(ITask task) {
		tasks.remove(task);
	}

	public void unregistView(IView view) {
		views.remove(view);
	}
}
