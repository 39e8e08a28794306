/*
 * A five-column grid of department users that builds one of three cell views per view type and
 * serves as the IEditable for its user cells. For users who pass hasEditRight, setDataSource
 * appends an add and a remove placeholder entity, and it strips them in edit mode. gotoEditModel
 * and gotoNormalModel flip the shared editModel flag and re-feed the current data, so the
 * placeholders and the item remove badges update. Clicks from every cell go to the single
 * IActionCallback that is handed to each view when it is created.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.widget.adapterview.MGridView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.UserRoleUtils;

import java.util.ArrayList;

public class GridView extends MGridView<UserInfoEntity> implements IEditable {
	
	private IActionCallback actionCallback;
	
	/**
	 * Created once and then reused, so contains and remove find the same instance on later calls
	 * and the placeholder is never added twice.
	 */
	private UserInfoEntity addItem;
	
	private UserInfoEntity removeItem;
	
	private boolean editModel;

	public GridView(Context context) {
		super(context);
	}
	
	public GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setActionCallback(IActionCallback callback) {
		this.actionCallback = callback;
	}
	
	@Override
	protected  ILayoutView<UserInfoEntity> getLayoutView(int position, UserInfoEntity value, int viewType) {
		// Type 1 builds the add cell, type 2 the remove cell, and any other value a user cell tied
		// to this grid for edit-mode checks. Each cell copies the callback when it is built, so
		// cells created before setActionCallback keep the old value.
		switch (viewType) {
			case 1:
				GridAdd gridAdd = new GridAdd(getContext());
				gridAdd.setActionCallback(actionCallback);
				
				return gridAdd;
			case 2:
				GridRemove gridRemove = new GridRemove(getContext());
				gridRemove.setActionCallback(actionCallback);
				
				return gridRemove;
			default:
				GridItem gridView = new GridItem(getContext());
				gridView.setActionCallback(actionCallback);
				gridView.setEditableCallback(this);
				
				return gridView;
		}
	}
	
	@Override
	protected int getViewTypeCount() {
		return 3;
	}
	
	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}
	
	@Override
	public boolean canGotoDetail() {
		// Lets GridItem open a user's detail whenever the grid is outside edit mode.
		return true;
	}
	
	@Override
	protected void initializeGridView() {
		super.initializeGridView();
		
		// getDimension returns pixels as a float, and the cast truncates it to an int.
		int horSpacing = (int) getResources().getDimension(R.dimen.image_thumb_spacing);
		int verSpacing = (int) getResources().getDimension(R.dimen.image_thumb_vertical_spacing);
		setNumColumns(5);
		setStretchMode(MGridView.STRETCH_COLUMN_WIDTH);
		setHorizontalSpacing(horSpacing);
		setVerticalSpacing(verSpacing);
		setSelector(R.drawable.transport);
	}
	
	@Override
	public void setDataSource(ArrayList<UserInfoEntity> users) {
		// A null input is replaced by an empty list, and an empty list also forces edit mode off.
		if (users == null) {
			users = new ArrayList<UserInfoEntity>();
		}
		
		if (users.size() < 1) {
			editModel = false;
		}
		
		// the add/remove placeholder items are shown only outside edit mode
		if (editModel) {
			// The list passed in is changed in place. Example: users [a, b] outside edit mode,
			// with edit right, become [a, b, add, remove]; after gotoEditModel the same list goes
			// back to [a, b].
			if (addItem != null) {
				users.remove(addItem);
			}
			if (removeItem != null) {
				users.remove(removeItem);
			}
		} else if (hasEditRight()) {
			if (addItem == null) {
				addItem = UserInfoEntity.newAddItemTypeEntity();
			}
			if (!users.contains(addItem)) {
				users.add(addItem);
			}
			if (removeItem == null) {
				removeItem = UserInfoEntity.newRemoveItemTypeEntity();
			}
			if (!users.contains(removeItem)) {
				users.add(removeItem);
			}
		}
		
		super.setDataSource(users);
	}
	
	public ArrayList<UserInfoEntity> getUsers() {
		// Builds a new list that leaves out every entry whose isEmptyUser() is true. A null data
		// source gives an empty list.
		ArrayList<UserInfoEntity> users = getDataSource();
		ArrayList<UserInfoEntity> result = new ArrayList<UserInfoEntity>();
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				if (!users.get(i).isEmptyUser()) {
					result.add(users.get(i));
				}
			}
		}
		return result;
	}
	
	protected boolean hasEditRight() {
		// Edit right depends only on whether the current user's role id counts as above admin
		// according to UserRoleUtils.
		return UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId());
	}
	
	@Override
	protected int getListViewType() {
		return 0;
	}
	
	// measure with an unbounded height so every row is laid out
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
	
	@Override
	public boolean isEditModel() {
		return editModel;
	}
	
	public void gotoEditModel() {
		ArrayList<UserInfoEntity> users = getDataSource();
		// The count includes the placeholders when they are present. With both present, [a, add,
		// remove] has size 3 and enters edit mode; without them, three real users are needed.
		if (users != null && users.size() > 2) {
			editModel = true;
			setDataSource(getDataSource());
		}
	}
	
	public void gotoNormalModel() {
		// Re-feeding the data puts the placeholders back when the user has edit right.
		editModel = false;
		setDataSource(getDataSource());
	}

	/**
	 * Receives every click from the grid's cells: the add cell, the remove cell, and the per-user
	 * remove badge along with its user.
	 */
	public interface IActionCallback {
		
		void onAddUserClicked(View view);
		
		void onRemoveUserClicked(View view);
		
		void onRemoveUserClicked(View view, UserInfoEntity user);
		
	}

}
