/*
 * Binds one ApplyEntity to a row: avatar, name, message, and either an accept button or a status
 * text, depending on the status. onBindListener wires the accept button to an AcceptClickListener
 * and the whole row to the popup menu. Both read actionCallback, which the list sets when it
 * creates the row.
 */
package com.dorsario.ydzw.app.view.contact.apply;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.context.ContextConstant;
import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.utils.StringUtils;

/**
 * One application: who, why, and an accept button while it waits; a tap opens refuse/delete.
 */
public class ListItem extends MRelativeLayout<ApplyEntity> {

	@ViewInject(R.id.header)
	private MThumbImageView headerImage;

	@ViewInject(R.id.name)
	private TextView nameView;

	@ViewInject(R.id.content)
	private TextView contentView;

	@ViewInject(R.id.common_action_button)
	private Button acceptButton;

	@ViewInject(R.id.invite_status)
	private TextView statusText;

	/**
	 * Package-private so the click listeners can pass it on; it may be null, which the listeners
	 * check before calling.
	 */
	ListView.IActionCallback actionCallback;

	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_apply_listitem;
	}

	@Override
	protected void onApplyData() {
		headerImage.setImageUrl(StringUtils.getImage(mDataItem.header));
		nameView.setText(mDataItem.name);
		contentView.setText(mDataItem.content);
		boolean waiting = mDataItem.status == ContextConstant.APPLY_NOTSET;
		acceptButton.setVisibility(waiting ? VISIBLE : GONE);
		statusText.setVisibility(waiting ? GONE : VISIBLE);
		// Any status other than accept shows the refuse text; for example, accept gives
		// contact_apply_accept and refuse gives contact_apply_refuse. The text is set even while
		// it is hidden on a waiting row.
		statusText.setText(mDataItem.status == ContextConstant.APPLY_ACCEPT ? R.string.contact_apply_accept
				: R.string.contact_apply_refuse);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		acceptButton.setOnClickListener(new AcceptClickListener(this));
		setOnClickListener(new ItemClickListener(this));
	}

	public void setActionCallback(ListView.IActionCallback callback) {
		this.actionCallback = callback;
	}
}
