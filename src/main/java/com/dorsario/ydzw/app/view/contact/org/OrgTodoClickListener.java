package com.dorsario.ydzw.app.view.contact.org;

import android.view.View;

import com.dorsario.ydzw.app.activity.contact.TodoActivity;

/**
 * Opens the to-do screen with no extras.
 */
class OrgTodoClickListener implements View.OnClickListener {

	final ListItemTodo todo;
	
	OrgTodoClickListener(ListItemTodo todo) {
		this.todo = todo;
	}
	
	@Override
	public void onClick(View v) {
		todo.startActivity(TodoActivity.class);
	}
}
