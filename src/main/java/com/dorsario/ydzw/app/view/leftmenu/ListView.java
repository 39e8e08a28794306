/*
 * Left-menu list of the user's companies and pending company applications, which also coordinates
 * a company switch. A tap goes from ListItem through CompanyClickListener to
 * CompanyChangeCallback, which calls changeCompany. CompanySwitchListener then calls loadContacts,
 * and ContactsLoadCallback calls onCompanySwitched, which hides the loading indicator and
 * broadcasts the change.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.ContactListModel;

import java.util.ArrayList;
import java.util.List;

public class ListView extends MListView<CompanyEntity> {

	private ContactListModel contactModel;
	
	/**
	 * A single callback instance is shared by every row built in getLayoutView.
	 */
	private IActionCallback actionCallback = new CompanyChangeCallback(this);
	
	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initializeListView() {
		super.initializeListView();
		setDividerHeight(0);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(true);
		setSelector(R.drawable.listview_selector_normal);
	}
	
	@Override
	protected int getListViewType() {
		return 0;
	}
	
	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}
	
	@Override
	protected ILayoutView<CompanyEntity> getLayoutView(int position,
			CompanyEntity dataItem, int viewType) {
		ListItem item = new ListItem(getContext());
		item.setActionCallback(actionCallback);
		return item;
	}
	
	public void refresh() {
		// Member companies come first and pending applications follow. companys is read without a
		// null check, while companyapply may be null.
		ArrayList<CompanyEntity> sources = new ArrayList<CompanyEntity>();
		for(int i = 0; i < UserEntity.get().companys.size(); i++){
			sources.add(UserEntity.get().companys.get(i));
		}
		if(UserEntity.get().companyapply != null){
			for(int i = 0; i < UserEntity.get().companyapply.size(); i++){
				sources.add(UserEntity.get().companyapply.get(i));
			}
		}
		setDataSource(sources);
	}
	
	final void loadContacts() {
		// The contact model is created once and reused. If the context is not an ITaskContext, the
		// model gets a null task context.
		if(contactModel == null){
			ITaskContext context = null;
			if(getContext() instanceof ITaskContext){
				context = (ITaskContext)getContext();
			}
			contactModel = new ContactListModel(context);
		}
		contactModel.getFirstPage(false, new ContactsLoadCallback(this));
	}
	
	final void onCompanySwitched() {
		((MainActivity)getContext()).showLoading(false);
		Application.get().sendLocalBroadcast(new Intent("action_company_switch"));
	}

	/**
	 * Rows use this callback to report a tap on a company that is not pending application.
	 */
	public interface IActionCallback {

		void onCompanyClicked(View view, CompanyEntity entity);
	}
}
