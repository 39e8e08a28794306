/*
 * Shows a three-page swipeable introduction and then hands off to the login screen. onApplyData
 * builds the page views, the fling detector and the pager adapter, and onBindListener wires the
 * start button and the page-change listener. The start button, the start image on the last page, a
 * left fling on the last page and the back key all call finishGuide. Touches pass through the
 * gesture detector before normal dispatch.
 */
package com.dorsario.ydzw.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * 
 */
public class GuideActivity extends BaseActivity {

	@ViewInject(R.id.guide_activity_viewpager)
	private ViewPager viewPager;
	@ViewInject(R.id.guide_activity_start)
	private ImageView startButton;
	@ViewInject(R.id.guide_activity_dot1)
	private ImageView dot1;
	@ViewInject(R.id.guide_activity_dot2)
	private ImageView dot2;
	@ViewInject(R.id.guide_activity_dot3)
	private ImageView dot3;

	/**
	 * The three page views, in page order; GuideFlingListener uses its size to recognise the last
	 * page.
	 */
	List<View> pageViews;
	/**
	 * Index of the shown page, starting at 0; GuideFlingListener compares it with pageViews.size()
	 * - 1.
	 */
	int currentPage = 0;
	private GestureDetector gestureDetector;
	/**
	 * Minimum horizontal fling distance in pixels, set in onApplyData to a third of the screen
	 * width.
	 */
	int swipeThreshold;

	/**
	 * Inflates one guide page: position 0 and 1 get their own images and any other position gets
	 * the third image. Only position 2 also shows the start image, which ends the guide when
	 * tapped.
	 */
	private View createPageView(int position) {
		View pageView = LayoutInflater.from(this).inflate(
				R.layout.guide_activity_item, null);
		ImageView iv = (ImageView) pageView
				.findViewById(R.id.guide_activity_item_image);
		if (position == 0) {
			iv.setImageResource(R.drawable.guide_page1);
		} else if (position == 1) {
			iv.setImageResource(R.drawable.guide_page2);
		} else {
			iv.setImageResource(R.drawable.guide_page3);
		}
		if (position == 2) {
			ImageView startIv = (ImageView) pageView
					.findViewById(R.id.guide_activity_item_start);

			startIv.setVisibility(View.VISIBLE);
			startIv.setOnClickListener(new GuideSkipClickListener(this));

		}
		return pageView;
	}

	/**
	 * Single exit point of the guide: it opens LoginActivity, sets the guide flag in Preference
	 * and closes this activity.
	 */
	final void finishGuide() {
		// 引导完成
		startActivity(LoginActivity.class);
		Preference.setUseGuid(true);
		finish();
	}

	/**
	 * Highlights the dot for the given page in blue and greys the other two; any position other
	 * than 0 or 1 lights the third dot.
	 */
	final void updateDots(int position) {
		if (position == 0) {
			dot1.setImageResource(R.drawable.circle_blue);
			dot2.setImageResource(R.drawable.circle_gray);
			dot3.setImageResource(R.drawable.circle_gray);
		} else if (position == 1) {
			dot1.setImageResource(R.drawable.circle_gray);
			dot2.setImageResource(R.drawable.circle_blue);
			dot3.setImageResource(R.drawable.circle_gray);
		} else {
			dot1.setImageResource(R.drawable.circle_gray);
			dot2.setImageResource(R.drawable.circle_gray);
			dot3.setImageResource(R.drawable.circle_blue);
		}
	}

	/**
	 * Needs gestureDetector from onApplyData. When the detector consumes the event (a finishing
	 * fling), the event becomes ACTION_CANCEL so the pager and child views drop the gesture rather
	 * than acting on it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		gestureDetector = new GestureDetector(new GuideFlingListener(this));
		// For example, a 1080-pixel-wide screen gives a threshold of 360.
		swipeThreshold = WindowManager.get().getScreenWidth() / 3;
		pageViews = new ArrayList<View>();
		pageViews.add(createPageView(0));
		pageViews.add(createPageView(1));
		pageViews.add(createPageView(2));
		// The pages must exist before the adapter is set.
		viewPager.setAdapter(new GuidePagerAdapter(this));
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		startButton.setOnClickListener(new GuideStartClickListener(this));
		// 绑定事件
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guide_activity);
	}

	/**
	 * Back ends the guide the same way the start button does, and returns false so the key is not
	 * handled further here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishGuide();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
