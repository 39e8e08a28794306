/*
 * Passes the letter touched on the side index to the phone-book list's setSelectionKey; the scroll
 * percentage and pixel position are ignored.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.dorsario.ydzw.widget.LetterListView.OnTouchingLetterChangedListener;

class LetterChangedListener implements OnTouchingLetterChangedListener {
	
	final PhoneBookFragment fragment;
	
	LetterChangedListener(PhoneBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTouchingLetterChanged(String s, float scrollPercent, float positionpixel) {
		fragment.contactList.setSelectionKey(s);
	}

}
