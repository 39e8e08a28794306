/*
 * Invite screen with five entry points: search, WeChat share, QQ share, the phone book and a QR
 * code. Each view gets its own small listener. The search and phone-book listeners open other
 * fragments, and the share listeners call shareWechat or shareQq. Those two methods register a
 * result listener on the shared ShareApplication platform, then share the user's invite content as
 * text titled with the app name. The result listeners report back by sending one of the message
 * codes below to mHandler.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Handler;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.external.sharesdk.ShareApplication;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 邀请好友
 */
public class InviteFragment extends BaseFragment {

    /**
     * Codes sent to mHandler by WechatShareListener and QqShareListener. Success and error have a
     * code per platform, but both platforms share the single cancel code.
     */
    protected static final int MSG_WHAT_WECHATSHARE_SUCC = 0;
    protected static final int MSG_WHAT_WECHATSHARE_ERR = 1;

    protected static final int MSG_WHAT_QQSHARE_SUCC = 2;
    protected static final int MSG_WHAT_QQSHARE_ERR = 3;

    protected static final int MSG_WHAT_SHARE_CANCEL = 4;

    @ViewInject(R.id.action_search_entry)
    private TextView searchEntry;

    @ViewInject(R.id.action_share_wechat)
    private TextView wechatShareView;

    @ViewInject(R.id.action_share_qq)
    private TextView qqShareView;

    @ViewInject(R.id.action_mobile_phone_book)
    private TextView phoneBookView;

    @ViewInject(R.id.action_qrcode)
    private TextView qrcodeView;

    @ViewInject(R.id.titlebar)
    private TitleBar titleBar;

    /**
     * Receives the share result codes; the platform listeners reach it through this field.
     */
    protected Handler mHandler = new InviteShareHandler(this);

    @Override
    protected int getContentResId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new InviteCloseClickListener(this));
        searchEntry.setOnClickListener(new OpenSearchClickListener(this));
        wechatShareView.setOnClickListener(new ShareWechatClickListener(this));
        qqShareView.setOnClickListener(new ShareQqClickListener(this));
        phoneBookView.setOnClickListener(new OpenPhoneBookClickListener(this));
        qrcodeView.setOnClickListener(new OpenQrcodeClickListener(this));
    }

    final void shareWechat (){
    	// The listener is registered before share is called, so this share's result reaches this
    	// fragment.
    	ShareApplication.get().getPlatform_Wechat().setPlatformActionListener(new WechatShareListener(this));
    	Wechat.ShareParams shareParams = new Wechat.ShareParams();
		shareParams.setShareType(Wechat.SHARE_TEXT);		
		//设置分享内容
		shareParams.setText(UserEntity.get().getInviteContent());
		//设置标题
		shareParams.setTitle(getString(R.string.appname));
		ShareApplication.get().getPlatform_Wechat().share(shareParams);
    }

    final void shareQq (){
    	// Same flow as shareWechat, but QQ results arrive as the QQ success and error codes.
    	ShareApplication.get().getPlatform_QQ().setPlatformActionListener(new QqShareListener(this));
        QQ.ShareParams shareParams = new QQ.ShareParams();
        shareParams.setShareType(QQ.SHARE_TEXT);
		//设置标题
		shareParams.setTitle(getString(R.string.appname));
		//设置分享内容
		shareParams.setText(UserEntity.get().getInviteContent());

		ShareApplication.get().getPlatform_QQ().share(shareParams);
    }
}
