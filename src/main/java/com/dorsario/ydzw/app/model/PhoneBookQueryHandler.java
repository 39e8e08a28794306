package com.dorsario.ydzw.app.model;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

/**
 * Hands each completed phone book query to a PhoneBookQueryTask, together with the callback
 * supplied by the caller.
 */
class PhoneBookQueryHandler extends AsyncQueryHandler {

	PhoneBookQueryHandler(PhoneBookModel model, ContentResolver cr, com.bralaren.framework.net.http.Callback realCallback) {
		super(cr);
		this.model = model;
		this.callback = realCallback;
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// Reading the cursor is handed to a background task
		PhoneBookQueryTask task = new PhoneBookQueryTask(this, cursor, this.callback);
		// The task takes no arguments; it gets the cursor and the callback through its
		// constructor.
		task.execute(new Void[0]);
	}

	final PhoneBookModel model;
	// qualified: inside a Handler the simple name Callback means Handler.Callback
	private final com.bralaren.framework.net.http.Callback callback;
}
