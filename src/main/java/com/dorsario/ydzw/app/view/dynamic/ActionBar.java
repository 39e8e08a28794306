/*
 * Shows the share, comment and praise counts of one dynamic entry and turns praise taps into a
 * network request. Share taps do nothing, and comment taps go to the listener set through
 * setCommentClicked. Praise taps call sendPraise, which puts the host activity into its loading
 * state and posts through a DynamicModel created on first use. PraiseCallback then ends the
 * loading state and either broadcasts action_dynamic_praise or shows a failure message.
 */
package com.dorsario.ydzw.app.view.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.model.DynamicModel;

public class ActionBar extends MRelativeLayout<DynamicEntity> {

	@ViewInject(R.id.share)
	private TextView shareView;
	
	@ViewInject(R.id.comment)
	private TextView commentView;
	
	@ViewInject(R.id.praise)
	private TextView praiseView;
	
	private DynamicModel model;
	
	/**
	 * Package-private so ActionBarCommentClickListener reads it at click time; while null, comment
	 * taps do nothing.
	 */
	View.OnClickListener commentClickListener;
	
	public ActionBar(Context context) {
		super(context);
	}
	
	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setCommentClicked(View.OnClickListener listener) {
		this.commentClickListener = listener;
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.actionbar;
	}

	@Override
	protected void onApplyData() {
		// Negative counts are clamped to zero in the entity itself, not only in the text shown.
		// For example, a praise count of -1 is stored back as 0 and displayed as "0".
		if (mDataItem.share < 0) {
			mDataItem.share = 0;
		}
		if (mDataItem.comment < 0) {
			mDataItem.comment = 0;
		}
		if (mDataItem.praise < 0) {
			mDataItem.praise = 0;
		}
		shareView.setText(String.valueOf(mDataItem.share));
		commentView.setText(String.valueOf(mDataItem.comment));
		praiseView.setText(String.valueOf(mDataItem.praise));
		
		// Shows the selected icon when the entity reports the current user's own praise and the
		// normal icon otherwise, drawn to the left of the count.
		int drawableId = mDataItem.isSelfPraise() ? R.drawable.icon_praise_selected : R.drawable.icon_praise_normal;
		praiseView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		shareView.setOnClickListener(new ActionBarEmptyClickListener(this));
		commentView.setOnClickListener(new ActionBarCommentClickListener(this));
		praiseView.setOnClickListener(new ActionBarPraiseClickListener(this));
	}
	
	final void sendPraise() {
		// The model is built on the first praise and reused after that. A context that is not an
		// ITaskContext gives a model built with null.
		if (model == null) {
			ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
			model = new DynamicModel(context);
		}
		((LoadingActivity) mContext).gotoLoading();
		// The request uses the entry's id, and PraiseCallback ends the loading state on both
		// success and error.
		model.praise(mDataItem.id, new PraiseCallback(this));
	}
	
}
