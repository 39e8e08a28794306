/*
 * Fixed list row that opens the invite screen. Its string data is not used on apply; instead it
 * fills the shared common_list_item layout with a fixed user icon and invite title. Taps on the
 * row and on the avatar both go to one InviteItemClickListener.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class InviteItem extends MRelativeLayout<String> {

    @ViewInject(R.id.avatar)
    private MThumbImageView avatarView;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.detail)
    private TextView hiddenView;

    private View.OnClickListener clickListener = new InviteItemClickListener(this);

    public InviteItem(Context context) {
        super(context);
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.common_list_item; 
    }
    
    @Override
    protected void onApplyData() {
        avatarView.setImageResource(R.drawable.vn_msg_user);
        titleView.setText(R.string.text_invite);
        // The shared layout's detail line is hidden because this row shows only a title.
        hiddenView.setVisibility(View.GONE);
    }
    
    /**
     * The base binding runs first; then the avatar and the whole row share one listener, so a tap
     * on either behaves the same.
     */
    @Override
    protected void onBindListener() {
        super.onBindListener();
        avatarView.setOnClickListener(clickListener);
        setOnClickListener(clickListener); 
    }

}
