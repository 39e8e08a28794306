/*
 * Shows the row of action buttons under one WorkFlowEntity: delete, like count, praise and
 * comment. onBindListener gives each button a small listener object that holds this bar. Comment
 * and delete clicks go to the IActionCallback given to setActionCallback. A praise click calls
 * praise(), which builds a WorkFlowModel on first use, starts the loading state and sends the
 * request with ActionBarPraiseCallback. onApplyData only switches the praise icon; setFragment
 * chooses where the loading state is shown, and setShowDeleteButton reveals the delete button.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.MLinearLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;

public class ActionBar extends MLinearLayout<WorkFlowEntity> {
	
	@ViewInject(R.id.item_workflow_delete)
	private TextView deleteButton;
	
	@ViewInject(R.id.item_workflow_likecount)
	private TextView likeCountView;
	
	@ViewInject(R.id.item_workflow_praise)
	private TextView praiseButton;
	
	@ViewInject(R.id.item_workflow_comment)
	private TextView commentButton;
	
	/**
	 * Created on the first praise() call and reused for every later praise from this bar.
	 */
	private WorkFlowModel workFlowModel;
	
	/**
	 * When set, this fragment gets the loading and successful states in place of a LoadingActivity
	 * host; ActionBarPraiseCallback reads it directly.
	 */
	LoadingFragment2 loadingFragment;
	
	/**
	 * Read by the comment and delete listeners; while null, those clicks do nothing.
	 */
	IActionCallback actionCallback;
	
	public ActionBar(Context context) {
		super(context);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_workflow_actionbar;
	}

	@Override
	protected void initializeLayout(Context context) {
		super.initializeLayout(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.RIGHT);
	}

	@Override
	protected void onApplyData() {
		// isSelfPraise true gives the selector drawable, false the normal icon; only the left
		// drawable is set, and 0 leaves the other three empty.
		praiseButton.setCompoundDrawablesWithIntrinsicBounds(mDataItem.isSelfPraise() ? R.drawable.selector_workflow_praise : R.drawable.ic_praise_normal, 0, 0, 0);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		deleteButton.setOnClickListener(new ActionBarDeleteClickListener(this));
		likeCountView.setOnClickListener(new ActionBarNoOpClickListener(this));
		commentButton.setOnClickListener(new ActionBarCommentClickListener(this));
		praiseButton.setOnClickListener(new ActionBarPraiseClickListener(this));
	}
	
	public void setActionCallback(IActionCallback callback) {
		this.actionCallback = callback;
	}
	
	final void praise() {
		if (workFlowModel == null) {
			// The model gets null when the host context does not implement ITaskContext.
			ITaskContext context = (mContext instanceof ITaskContext) ? (ITaskContext)mContext : null;
			workFlowModel = new WorkFlowModel(context);
		}
		// Loading starts before the request, and ActionBarPraiseCallback ends it on the same
		// target: the fragment if set, else the activity.
		if (loadingFragment != null) {
			loadingFragment.gotoLoading();
		} else if (mContext instanceof LoadingActivity) {
			((LoadingActivity)mContext).gotoLoading();
		}
		workFlowModel.praise(this.mDataItem.id, new ActionBarPraiseCallback(this));
	}
	
	public void setFragment(LoadingFragment2 fragment) {
		this.loadingFragment = fragment;
	}
	
	public void setShowDeleteButton() {
		this.deleteButton.setVisibility(View.VISIBLE);
	}
	
	public interface IActionCallback {
		
		/**
		 * 当评论按钮点击的回调方法
		 * @param view
		 * @param model 条目对象
		 */
		void onCommentClicked(View view, WorkFlowEntity model);
		
		/**
		 * 当删除按钮点击的回调方法
		 * @param view
		 * @param model 条目对象
		 */
		void onDeleteClicked(View view, WorkFlowEntity model);
	}
}
