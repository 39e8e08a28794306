/*
 * Phone-book screen with a contact list and an alphabet index. Touching a letter hands it to the
 * list through LetterChangedListener, and the back icon finishes the fragment.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.view.contact.phonebook.ListView;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.LetterListView;
import com.dorsario.ydzw.widget.TitleBar;

public class PhoneBookFragment extends BaseFragment {

	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	/**
	 * Package-visible so LetterChangedListener can call setSelectionKey on it.
	 */
	@ViewInject(R.id.common_listview)
	ListView contactList;
	
	@ViewInject(R.id.common_alphalistview)
	private LetterListView letterListView;
	
	@Override
	protected int getContentResId() {
		return R.layout.fragment_phone_book;
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new PhoneBookBackClickListener(this));
		letterListView.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
	}
}
