/*
 * Shows an array of image URLs one page at a time in a ViewPager that fills the layout.
 * setDataSource stores the array and installs a new adapter. For each page, the adapter asks the
 * subclass for an IZoomImageView, loads that page's URL into it and adds it to the pager, then
 * removes it again in destroyItem. One single-tap listener is shared by all pages.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralaren.framework.widget.imageview.IZoomImageView;
import com.bralaren.framework.widget.viewpager.PagerAdapter;
import com.bralaren.framework.widget.viewpager.ViewPager;

/**
 * 左右翻页浏览一组网络图片，每页是子类创建的 {@link IZoomImageView}。
 */
public abstract class MZoomImageLayout extends RelativeLayout
{
	protected ViewPager mViewPager;
	protected String[] mUrls;
	protected View.OnClickListener mSingleTapListener;

	public MZoomImageLayout(Context context)
	{
		super(context);
		initializeLayout(context);
	}

	public MZoomImageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initializeLayout(context);
	}

	public MZoomImageLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initializeLayout(context);
	}

	protected void initializeLayout(Context context)
	{
		mViewPager = new ViewPager(context);
		// Added in code by every constructor, so both subclasses and XML use get the pager as a
		// child that fills the whole layout.
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** 创建一页的图片控件 */
	protected abstract IZoomImageView createZoomImageView();

	public void setDataSource(String[] urls)
	{
		mUrls = urls;
		mViewPager.setAdapter(new ZoomPagerAdapter());
	}

	public void setSelectedIndex(int index)
	{
		mViewPager.setCurrentItem(index);
	}

	public void setOnSingleTapListener(View.OnClickListener listener)
	{
		mSingleTapListener = listener;
	}

	private class ZoomPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			// Without a data source there are zero pages instead of a failure.
			return mUrls == null ? 0 : mUrls.length;
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			IZoomImageView imageView = createZoomImageView();
			// The listener is read through the layout, so one set after the pages exist still applies.
			imageView.setOnSingleTapListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (mSingleTapListener != null)
					{
						mSingleTapListener.onClick(v);
					}
				}
			});
			imageView.setImageUrl(mUrls[position]);
			((ViewPager) container).addView((View) imageView);
			// The page object is the view itself, which is why isViewFromObject can compare by
			// identity.
			return imageView;
		}

		@Override
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}
	}
}
