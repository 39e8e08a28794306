package com.bralaren.framework.widget.pulltorefresh;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates the header scroll from startY to endY over about 190 ms, reposting itself every 16 ms
 * until it reaches endY or is cancelled.
 */
final class HeaderScrollRunnable implements Runnable {

	final PullToRefreshBase refreshBase;

	private boolean running;

	private final Interpolator interpolator;
	private final int startY;
	private final int endY;
	private final Handler handler;

	private long startTime = -1;
	private int currentY = -1;

	public HeaderScrollRunnable(PullToRefreshBase refreshBase, Handler handler, int startY, int endY) {
		running = true;
		this.refreshBase = refreshBase;
		this.handler = handler;
		this.startY = startY;
		this.endY = endY;
		interpolator = new AccelerateDecelerateInterpolator();
	}

	/**
	 * Stops further reposts; a run already in progress still applies its scroll.
	 */
	public void cancel() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {

		/**
		 * Only set startTime if this is the first time we're starting, else actually calculate the Y delta
		 */
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {

			/**
			 * Elapsed time normalized to the range 0..1000 over a 190 ms animation
			 */
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
			// Clamping lets late frames land exactly on endY: 250 ms elapsed gives 1315, clamped
			// to 1000, so the interpolation is 1 and currentY equals endY.
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			final int deltaY = Math.round((startY - endY) * interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = startY - deltaY;
			refreshBase.setHeaderScroll(currentY);
		}

		// If we're not at the target Y, keep going...
		if (running && endY != currentY) {
			handler.postDelayed(this, 16);
		}
	}
}
