/*
 * Phone book list with alphabetic jumping. Each data load rebuilds mAlphaIndexer from the section
 * rows. setSelectionKey scrolls to a key's section and briefly shows the key in a floating overlay
 * window, and OverlayHideHandler hides that window after MSG_DELAY_HIDEOVERLAY. The overlay is
 * added to the WindowManager in initializeListView and removed in onDestroy. Only one page is
 * loaded, because next-page loading is turned off.
 */
package com.dorsario.ydzw.app.view.contact.phonebook;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.PhoneBookEntity;
import com.dorsario.ydzw.app.model.PhoneBookModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通讯录-->通讯录LIST
 * 
 * 
 */
public class ListView extends LoadingListView<PhoneBookEntity> {

	/**
	 * Time in milliseconds that the overlay stays visible after the last key jump.
	 */
	protected static final int MSG_DELAY_HIDEOVERLAY = 1000;
	protected static final int MSG_WHAT_HIDEOVERLAY = 0;

	protected Handler mHanlder;

	protected TextView mOverLay;
	protected WindowManager mWindowManager;
	/**
	 * Maps a section key to the list position of its section row; setSelectionKey adds entries for
	 * keys that have no section of their own.
	 */
	protected HashMap<String, Integer> mAlphaIndexer;

	public ListView(Context context) {
		super(context);
		mHanlder = new OverlayHideHandler(this);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHanlder = new OverlayHideHandler(this);
	}

	@Override
	protected int getViewTypeCount() {
		return 5;
	}
	
	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected int getListViewType() {
		return 0;
	}

	@Override
	protected BaseListModel<PhoneBookEntity> createMode() {
		ITaskContext taskContext = null;
		// The model gets the context as an ITaskContext only when the context implements it;
		// otherwise it gets null.
		if (mContext instanceof ITaskContext) {
			taskContext = (ITaskContext) mContext;
		}
		return new PhoneBookModel(taskContext);
	}

	@Override
	protected void initializeListView(MListView<PhoneBookEntity> listView) {
		super.initializeListView(listView);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		initOverlay();
	}

	protected void initOverlay() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		mOverLay = (TextView) inflater.inflate(R.layout.phonebook_list_overview, null);
		// The window is a 120 by 120 pixel translucent panel that can be neither focused nor
		// touched, so it never steals input from the list beneath it.
		WindowManager.LayoutParams lp = new
		 WindowManager.LayoutParams(120,
		 120, 0, 0, WindowManager.LayoutParams.TYPE_APPLICATION,
		 WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		 | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
		 PixelFormat.TRANSLUCENT);
		mWindowManager = (WindowManager) getContext().getSystemService("window");
		// The window is added once here and must be removed in onDestroy, or it stays attached to
		// the window manager.
		mWindowManager.addView(mOverLay, lp);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWindowManager != null && mOverLay != null) {
			mWindowManager.removeView(mOverLay);
			mOverLay = null;
		}
	}

	@Override
	protected ArrayList<PhoneBookEntity> transferDataSource(ArrayList<PhoneBookEntity> data) {
        setOverLayDataSource(data);
		return data;
	}
	
	protected void setOverLayDataSource(ArrayList<PhoneBookEntity> data) {
		// The map is recreated on every load, so fallback entries that setSelectionKey cached for
		// the old data are discarded.
		mAlphaIndexer = new HashMap<String, Integer>();
		
		if (data != null ) {
			for ( int i = 0; i < data.size(); i++ ) {
				// Only section rows are indexed, and each stores its own position; for data [A
				// header, Ann, Al, C header] the map becomes A to 0 and C to 3.
				if ( data.get(i).isGroup() )
					mAlphaIndexer.put(data.get(i).key, i);
			}
		}
	}

	@Override
	protected ILayoutView<PhoneBookEntity> getLayoutView(int position,
			PhoneBookEntity item, int viewType) {
		if (viewType == 4) {
			return new ListGroup(getContext());
		}
		return new ListItem(getContext());
	}
	
	public void setSelectionKey ( String key ) {
		if ( mAlphaIndexer != null && mListView.getRefreshableView().getDataSource() != null ) {
			
			// For a key with no section, the code uses the next key in getContactGroupKeys order
			// that does have one. With keys A, B, C and sections at A=0 and C=3, selecting B maps
			// B to 3. If no later key has a section, it falls back to the last position. A key not
			// found in that array gets no entry and does nothing.
			if ( mAlphaIndexer.get(key) == null ) {
				String[] keys = StringUtils.getContactGroupKeys();
				
				for ( int i = 0; i < keys.length; i++ ) {
					if ( keys[i].equals(key) ) {
						for ( int j = i+1; j < keys.length; j++ ) {
							if ( mAlphaIndexer.get(keys[j]) != null ) {
								// The fallback is stored under the requested key, so later taps on
								// the same key skip this search.
								mAlphaIndexer.put(key, mAlphaIndexer.get(keys[j]));
								break;
							}
						}
						
						if ( mAlphaIndexer.get(key) == null ) {
							mAlphaIndexer.put(key, mListView.getRefreshableView().getDataSource().size()-1);
						}
						break;
					}
				}
			}
			
			if ( mAlphaIndexer.get(key) != null ) {
				mListView.getRefreshableView().setSelection(mAlphaIndexer.get(key));
				mOverLay.setText(key);
				mOverLay.setVisibility(View.VISIBLE);
				// Cancelling the pending hide before rescheduling restarts the one-second timer,
				// so rapid key changes keep the overlay visible until one second after the last
				// one.
				mHanlder.removeMessages(MSG_WHAT_HIDEOVERLAY);
				mHanlder.sendEmptyMessageDelayed(MSG_WHAT_HIDEOVERLAY,
						MSG_DELAY_HIDEOVERLAY);
			}
		}
	}
}
