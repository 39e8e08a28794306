/*
 * Keeps the department shown by DeptEditFragment in step with broadcasts. action_dept_update
 * merges a department with the same id and refreshes its info. action_user_remove drops a member
 * by id. action_user_chgdept adds or removes a member depending on the department the contact now
 * belongs to. It changes fragment.dept and its users list in place, and calls refreshInfo or
 * refreshUsers only when something changed.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;

class DeptUpdateReceiver extends BroadcastReceiver {
	
	final DeptEditFragment fragment;
	
	DeptUpdateReceiver(DeptEditFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) return;
        // An empty member list is created first so the loops below never see null; this happens
        // for any non-null intent, even one with an unhandled action.
        if(fragment.dept.users == null) fragment.dept.users = new ArrayList<UserInfoEntity>();
        String action = intent.getAction();
        if("action_dept_update".equals(action)){
        	DeptEntity dept = (DeptEntity)intent.getSerializableExtra("dept");
        	// Only a department with the same id is merged; a broadcast for another department is
        	// ignored.
        	if(dept != null && dept.id.equals(fragment.dept.id)){
        		fragment.dept.update(dept);
        		fragment.refreshInfo();
        	}
        } else if("action_user_remove".equals(action)){
        	String id = intent.getStringExtra("id");
        	if(StringUtils.isEmpty(id)) return;
        	for(int i=0; i<fragment.dept.users.size(); i++){
        		// Removes the first member with that id and stops, so a second entry with the same
        		// id would stay.
        		if(id.equals(fragment.dept.users.get(i).id)){    		
        			fragment.dept.users.remove(i);
        			fragment.refreshUsers();
        			break;
        		}
        	}
        }
        else if("action_user_chgdept".equals(action)){
        	ContactInfoEntity contact = (ContactInfoEntity)intent.getSerializableExtra("contact");
        	if(contact==null || StringUtils.isEmpty(contact.id)) return;
        	String userId = contact.id;
        	String deptId = contact.dept!=null ? contact.dept.id : null;
        	UserInfoEntity userInfo = null;
        	for(int i=0;i<fragment.dept.users.size(); i++){
        		if(userId.equals(fragment.dept.users.get(i).id)){
        			userInfo = fragment.dept.users.get(i);
        			break;
        		}
        	}
        	// If the contact's new dept id equals this department's, the user is added only when
        	// absent. Otherwise any existing entry is removed. A null deptId never matches, so a
        	// contact with no dept is removed.
        	if(fragment.dept.id.equals(deptId)){
        		if(userInfo == null){
        			fragment.dept.users.add(UserInfoEntity.fromContactEntity(contact));
        			fragment.refreshUsers();
        		}
        	}else{
        		if(userInfo != null){
        			fragment.dept.users.remove(userInfo);
        			fragment.refreshUsers();
        		}
        	}
        	
        }
    }
}
