/*
 * A loading list of sign records backed by a SignListModel. Each loaded batch passes through
 * transferDataSource, which removes group entries and then puts a month header and a day header
 * before each record that starts a new month or day. getLayoutView then builds a MonthItem, a
 * DayItem or a record row by item type. Subclasses replace the model through createMode and the
 * record row through getListItemView.
 */
package com.dorsario.ydzw.app.view.sign.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.SignEntity;
import com.dorsario.ydzw.app.model.SignListModel;
import com.dorsario.ydzw.widget.LoadingListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ListView extends LoadingListView<SignEntity> {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Three row kinds: record, day header and month header.
	 */
	@Override
	protected int getViewTypeCount() {
		return 3;
	}

	@Override
	protected BaseListModel<SignEntity> createMode() {
		// Created once and reused, so setIsMine and the base list work on the same model instance.
		if(listModel == null){
			ITaskContext taskContext = mContext instanceof ITaskContext ? (ITaskContext)mContext : null;
			listModel = new SignListModel(taskContext);
		}
		return listModel;
	}

	@Override
	protected ILayoutView<SignEntity> getLayoutView(int location,
			SignEntity dataItem, int itemType) {
		ILayoutView<SignEntity> intemLayout = null;
		// item type 2 is a month header, 1 a day header
		if(itemType == 2){
			intemLayout = new MonthItem(mContext);
		}
		else if(itemType == 1){
			intemLayout = new DayItem(mContext);
		}
		else{
			intemLayout = getListItemView();
		}
		return intemLayout;
	}

	/**
	 * Factory for record rows (type 0); subclasses return rows whose taps don't open the user
	 * page.
	 */
	protected ILayoutView<SignEntity> getListItemView() {
		return new ListItem(mContext);
	}
	
	/**
	 * Ensures the model exists and sets the filter, then clears the shown rows and reloads so rows
	 * from the old filter don't stay mixed in.
	 */
	public void setIsMine(boolean flag){
		createMode();
		listModel.setIsMine(flag);
		
		clearData();
		refresh();
	}

	@Override
	protected ArrayList<SignEntity> transferDataSource(
			ArrayList<SignEntity> list) {
		if(list != null){
			int count = list.size();
			// Walks from the end so removing index i doesn't shift entries still to be checked.
			// Any entry where isGroup is true is dropped, leaving only records before new headers
			// are built.
			for(int i = count - 1; i >= 0; i--){
				SignEntity item = list.get(i);
				if(item.isGroup()){
					list.remove(i);
				}
			}
			
			// Start with no month or day seen, so the first record always gets both a month and a
			// day header.
			String lastDate = "";
			String lastMonth = "";
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
			SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
			ArrayList<SignEntity> newList = new ArrayList<SignEntity>();
			for(int i = 0; i < list.size(); i++){
				String monthStr = format1.format(new Date(list.get(i).signtime));
				String dateStr = format2.format(new Date(list.get(i).signtime));
				
				// A header goes in only when the key differs from the previous record's. For
				// example, two records in the same month on different days give month, day,
				// record, day, record. A month that comes back after another month gets a second
				// header.
				if(!monthStr.equals(lastMonth)){
					newList.add(SignEntity.newMonthEntity( list.get(i).signtime));
					lastMonth = monthStr;
				}
				
				if(!dateStr.equals(lastDate)){
					newList.add(SignEntity.newDayEntity(list.get(i).signtime));
					lastDate = dateStr;
				}
				
				newList.add(list.get(i));
			}
			
			return newList;
		}
		
		// A null input gives null, not an empty list.
		return null;
	}
	
	private SignListModel listModel;
}
