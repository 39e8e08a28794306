/*
 * Screen for inviting by phone number. The back icon finishes it, text changes in the query field
 * go to SearchTextWatcher, and the send button starts an SMS with the invite content to the number
 * shown in phoneNumberView.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

public class InviteSearchFragment extends BaseFragment {

	@ViewInject(R.id.edit_query) 
	private EditText searchInput;
	
	/**
	 * Package-visible so helper listeners can reach them; SendSmsClickListener reads its number
	 * from phoneNumberView.
	 */
	@ViewInject(R.id.searchResult)
	View resultView;
	
	@ViewInject(R.id.phone_number)
	TextView phoneNumberView;
	
	@ViewInject(R.id.action_sms_send)
	private Button sendButton;
	
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@Override
	protected int getContentResId() {
		return R.layout.fragment_search;
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SearchBackClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		sendButton.setOnClickListener(new SendSmsClickListener(this));
	}
}
