/*
 * Contact list that builds one row class per entry kind and rebuilds a group-key position index
 * whenever the data source changes. On request it jumps to a key, and a floating overlay shows
 * that key for one second. Row clicks pass through a proxy to the owner's callback, so the
 * callback can be set after rows exist. The overlay is added to the window in initializeListView
 * and removed in onDestroy.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.model.ContactListModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListView extends LoadingListView<ContactEntity> {
	
	public ListView(Context context) {
		super(context);
	}
	
	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Created once and reused across rebinds, so its count request is not repeated on every bind,
	 * and onGetFirstPage can refresh it.
	 */
	protected ListNewFriend vwNewFriend;
	@Override
	protected ILayoutView<ContactEntity> getLayoutView(int viewType, ContactEntity dataItem, int dataItemType) {
		MRelativeLayout view = null;
		// Item type 4 gives a section header, 1 the new-friend row, 2 group chat and 3
		// organization. Any other type gives a contact row wired to the proxy callback.
		if (dataItemType == 4) {
			view = new ListGroup(getContext());
		} else if (dataItemType == 1) {
			if(vwNewFriend == null) {
				vwNewFriend = new ListNewFriend(getContext());
			}
			view = vwNewFriend;
		} else if (dataItemType == 2) {
			view = new ListGroupChat(getContext());
		} else if (dataItemType == 3) {
			view = new ListOrg(getContext());
		} else {
			ListItem item = new ListItem(getContext());
			item.setActionCallback(mContactCallbackProxy);
			item.setShowCheckBox(showCheckBox());
			
			view = item;
		}
		return view;
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}
	
	/**
	 * Created lazily by createMode. addContact calls it directly, so it assumes createMode has
	 * already run.
	 */
	protected ContactListModel mListModel;
	@Override
	protected BaseListModel<ContactEntity> createMode() {
		if (mListModel == null) {
			ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext : null;
			mListModel = new ContactListModel(taskContext);
			mListModel.setShowTodo(true);
		}
		return mListModel;
	}
	
	@Override
	protected int getListViewType() {
		return 0;
	}
	
	@Override
	protected int getViewTypeCount() {
		return 5;
	}
	
	/**
	 * 是否显示选择列表
	 */
	protected boolean showCheckBox() {
		// Subclasses return true for a selectable list. The value is read once for each contact
		// row when that row is created.
		return false;
	}
	
	/**
	 * 当数据源变换的时候
	 */
	@Override
	protected ArrayList<ContactEntity> transferDataSource(ArrayList<ContactEntity> dataSource) {
		// The index is rebuilt before the owner is notified, so a callback that calls
		// setSelectionKey already sees positions for the new data.
		setOverLayDataSource(dataSource);
		
		if (mContactCallbackProxy != null) {
			mContactCallbackProxy.onContactCallback(dataSource);
		}
		return dataSource;
	}
	
	
	public void addContact(ContactEntity contact) {
		// Nothing happens when the contact is null or has no id, when no data is loaded, or when a
		// contact with the same id is already present.
		if (contact == null || StringUtils.isEmpty(contact.id)) {
			return ;
		}
		ArrayList<ContactEntity> dataSource = getDataSource();
		if (dataSource == null) {
			return ;
		}
		for (int i = 0; i < dataSource.size(); i++) {
			if (contact.id.equals(dataSource.get(i).id)) {
				return;
			}
		}
		
		contact.calcPinyin();
		mListModel.removeSpecialContact(dataSource);
		dataSource.add(contact);
		mListModel.addSpecialContact(dataSource);
		setDataSource(dataSource);
	}
	
	public void removeContact(String contactId) {
		if (StringUtils.isEmpty(contactId)) {
			return ;
		}
		ArrayList<ContactEntity> dataSource = getDataSource();
		if (dataSource == null) {
			return ;
		}
		// Only the first entry with a matching id is removed, through removeData at its position.
		for (int i = 0; i < dataSource.size(); i++) {
			if (contactId.equals(dataSource.get(i).id)) {
				removeData(i);
				return;
			}
		}
	}
	
	/**
	 * Copies role data from the given contact onto the matching entry already in the list, then
	 * redraws. If no entry matches, the list is left unchanged.
	 */
	public void updateContactRole(ContactEntity contact) {
		if (contact == null || StringUtils.isEmpty(contact.id)) {
			return ;
		}
		ArrayList<ContactEntity> dataSource = getDataSource();
		if (dataSource == null) {
			return ;
		}
		for (int i = 0; i < dataSource.size(); i++) {
			if (contact.id.equals(dataSource.get(i).id)) {
				dataSource.get(i).updateRole(contact);
				notifyDataSetChanged();
				return;
			}
		}
	}
	
	/**
	 * 联系人回调接口
	 */
	public interface IContactCallback {
		public void onContactClicked(View view, ContactEntity contact);
		public void onContactCallback(ArrayList<ContactEntity> dataSource);
	}
	
	protected IContactCallback mContactCallback; 
	public void setContactCallback(IContactCallback contactCallback) {
		mContactCallback = contactCallback;
	}
	
	/**
	 * 代理类
	 */
	protected IContactCallback mContactCallbackProxy = new ContactCallbackProxy(this);
    
	/**
	 * Maps a group key to the position of that group's header in the current data. setSelectionKey
	 * also stores fallback positions here for keys that have no header.
	 */
	protected HashMap<String, Integer> mAlphaIndexer;
	
	/**
	 * 为单个部门控制器添加侧边栏的一些快速滑动
	 */
	protected void setOverLayDataSource(ArrayList<ContactEntity> dataSource) {
		// A new map is made on every rebuild, which also drops fallback positions stored by
		// setSelectionKey for the previous data.
		mAlphaIndexer = new HashMap<String, Integer>();// 存放存在的部门
		if (dataSource == null) {
			return;
		}
		for (int i = 0; i < dataSource.size(); i++) {
			if (dataSource.get(i).isGroup()) {
				// 把部门第一次出现的位置保存下来
				mAlphaIndexer.put(dataSource.get(i).key, i);
			}
		}
	}

	/**
	 * 滑动到具体位置的
	 */
	public void setSelectionKey(String key) {
		// 判断索引表是否存在部门，不存在就直接返回
		if (mAlphaIndexer == null
				|| mListView.getRefreshableView().getDataSource() == null) {
			return;
		}

		// 当索引不存在的时候寻找下一个索引，这样就可以定位
		if (mAlphaIndexer.get(key) == null) {
			// A key with no header borrows the position of the next key, in getContactGroupKeys
			// order, that has one. If no later key has a header, the last row is used, which is -1
			// for empty data. The position is stored under the missing key, so the search runs
			// only once until the next rebuild.
			String[] keys = StringUtils.getContactGroupKeys();
			// 寻找索引部门所在位置
			for (int i = 0; i < keys.length; i++) {
				if (keys[i].equals(key)) {
					// 寻找到下一个索引就记录下来然后退出
					for (int k = (i + 1); k < keys.length; k++) {
						if (mAlphaIndexer.get(keys[k]) != null) {
							mAlphaIndexer.put(key, mAlphaIndexer.get(keys[k]));
							break;
						}
					}
					// 若果没有寻找到的话就直接设置成跳到底部
					if (mAlphaIndexer.get(key) == null) {
						mAlphaIndexer.put(key, mListView.getRefreshableView()
								.getDataSource().size() - 1);
					}
					break;
				}
			}
		}
		// 根据key找到位置就直接切换/设置数据
		if (mAlphaIndexer.get(key) != null) {
			// Skipped when the key is neither in the index nor in the group key list.
			mListView.getRefreshableView().setSelection(mAlphaIndexer.get(key));
			mOverLay.setText(key);
			mOverLay.setVisibility(View.VISIBLE);

			// Removing the pending hide first restarts the one-second timer, so quick repeated
			// jumps keep the overlay visible until one second after the last jump.
			mHanlder.removeMessages(MSG_WHAT_HIDEOVERLAY);
			mHanlder.sendEmptyMessageDelayed(MSG_WHAT_HIDEOVERLAY,
					MSG_DELAY_HIDEOVERLAY);
		}
	}
	
	protected static final int MSG_WHAT_HIDEOVERLAY = 0;
	protected static final int MSG_DELAY_HIDEOVERLAY = 1 * 1000;
	@Override
	protected void onGetFirstPage(boolean firstPage) {
		super.onGetFirstPage(firstPage);
		// Refreshes the shared new-friend row's count on each first-page load. The field stays
		// null until that row has been created.
		if (vwNewFriend != null) {
			vwNewFriend.refresh();
		}
	}
	
	@Override
	protected void initializeListView(MListView<ContactEntity> listView) {
		super.initializeListView(listView);
		
		listView.setHorizontalScrollBarEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		
		initOverlay();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The overlay is removed from the window and set to null, and OverlayHandler checks for
		// null before hiding it.
		if (mWindowManager != null && mOverLay != null) {
			mWindowManager.removeView(mOverLay);
			mOverLay = null;
		}
	}
	
	protected WindowManager mWindowManager;
	protected TextView mOverLay;
	protected void initOverlay() {
		mOverLay = (TextView) LayoutInflater.from(getContext()).inflate(
				R.layout.view_contact_overlay, null);
		// A 120 by 120 overlay at offset 0,0 that neither takes focus nor receives touches, so it
		// never blocks the list beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				120, 120, 0, 0,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        		| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		mWindowManager = (WindowManager) getContext().getSystemService("window");
		mWindowManager.addView(mOverLay, lp);
	}
	
	protected Handler mHanlder = new OverlayHandler(this);
}
