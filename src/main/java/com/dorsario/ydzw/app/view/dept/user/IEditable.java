/*
 * Lets a grid cell ask its container whether edit mode is on and whether a tap may open the detail
 * view.
 */
package com.dorsario.ydzw.app.view.dept.user;

public interface IEditable {

	boolean isEditModel();
	
	boolean canGotoDetail();
	
}
