/*
 * Searches a contact list handed in as the contacts argument and shows the matches or an empty
 * message. On start it focuses the input and shows the keyboard. While the screen is visible it
 * hides the tab bar of a ClickedTabFragmentActivity host, and onStop shows the bar again and hides
 * the keyboard. The submit listener and the keyboard's search key both lead to filterContacts.
 */
package com.dorsario.ydzw.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.SearchListView;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.fragment.ClickedTabFragmentActivity;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {
	/**
	 * Package-private, like searchButton, so the listener classes in this package can read the
	 * input and click the button.
	 */
	@ViewInject(R.id.edt_input)
	EditText searchInput;
	
	@ViewInject(R.id.btn_search)
	ImageView searchButton;
	
	@ViewInject(R.id.layout_result)
	private View resultContainer;
	@ViewInject(R.id.list_result)
	private SearchListView resultList;
	@ViewInject(R.id.txt_empty)
	private TextView emptyView;
	
	private ArrayList<ContactEntity> contacts;
	
	@Override
	protected int getContentResId() {
		return R.layout.search_layout;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		searchInput.requestFocus();
		OSUtils.ShowSoftInput(getActivity(),searchInput);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// A tap on the root view that no child takes acts as back.
		getView().setOnClickListener(new SearchBackClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));
	}

	@Override
	protected void onQueryArguments() {
		super.onQueryArguments();
		// A missing argument becomes an empty list, so filtering never sees null.
		contacts = (ArrayList<ContactEntity>) getQueryParamSerializable("contacts");
		if(contacts == null){
			contacts = new ArrayList<ContactEntity>();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(getActivity() instanceof ClickedTabFragmentActivity){
			((ClickedTabFragmentActivity) getActivity()).hideTabBar();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if(getActivity() instanceof ClickedTabFragmentActivity){
			((ClickedTabFragmentActivity) getActivity()).showTabBar();
		}
		OSUtils.hideSoftInput(getActivity());
	}
	
	
	/**
	 * Keeps each contact whose contains accepts the trimmed input, in list order. It then shows
	 * either the result list or the empty text, and makes the result container visible in both
	 * cases.
	 */
	final void filterContacts(){
		ArrayList<ContactEntity> searchResultList = new ArrayList<ContactEntity>();
		String filters = null;
		if(contacts != null){
			filters = searchInput.getText().toString().trim();
			for(int i =0; i < contacts.size();i++){
				ContactEntity contact = contacts.get(i);
				if(contact.contains(filters)){
					searchResultList.add(contact);
				}
			}
		}
		resultList.setDataSource(searchResultList);
		if(searchResultList.size() > 0){
			resultList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}else{
			resultList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		resultContainer.setVisibility(View.VISIBLE);
	}

}
