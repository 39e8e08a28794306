/*
 * Hosts the contact list screen and keeps the contact view in step with local broadcasts. It binds
 * the title bar's back and invite icons and the contact view's callback. ContactCompanyReceiver
 * and ContactCallbackAdapter reach back into the package-visible titleBar and contactView fields,
 * so those fields must stay non-private.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.view.contact.ContactView;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

public class ContactFragment extends BaseFragment{
	@ViewInject(R.id.contact_widget_titlebar)
	TitleBar titleBar;
	@ViewInject(R.id.contact_widget_contact)
	ContactView contactView;
	/**
	 * Built with this fragment and registered in onApplyData. It is unregistered in onDestroy, so
	 * those two lifecycle calls must stay paired.
	 */
	private BroadcastReceiver contactReceiver = new ContactCompanyReceiver(this);
	
	@Override
	protected int getContentResId() {
		return R.layout.contact_fragment_contact;
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		contactView.setDataSource(null);
		// The filter lists exactly the five actions ContactCompanyReceiver handles. An action
		// added to the receiver must also be added here, or it is never delivered.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_user_chgrole");
		intentFilter.addAction("action_user_remove");
		intentFilter.addAction("action_user_chgdept");
		intentFilter.addAction("action_company_switch");
		intentFilter.addAction("action_contact_refresh");
		Application.get_2().registerLocalReceiver(contactReceiver, intentFilter);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new ContactBackClickListener(this));
		titleBar.setRightIconOnClickListener(new ContactInviteClickListener(this));
		contactView.setContactCallback(new ContactCallbackAdapter(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Application.get_2().unregisterLocalReceiver(contactReceiver);
	}
}
