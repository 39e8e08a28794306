/*
 * Renders one conversation row. onApplyData resolves a title and avatar either from the chat SDK's
 * group list or from the local contact table. It then shows the unread badge, a one-line summary
 * of the last message, that message's time and a failed-send marker. getMessageSummary turns the
 * message type into text built from string resources. Taps on the row or the avatar go to
 * ListItemClickListener, which opens the chat screen.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.database.DataBaseAdapter;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.Date;

public class ListItem extends MRelativeLayout<EMConversation> {

    @ViewInject(R.id.avatar)
    private MThumbImageView avatarView;
    @ViewInject(R.id.title)
    private TextView nameView;
    @ViewInject(R.id.time)
    private TextView timeView;
    @ViewInject(R.id.detail)
    private TextView lastMessageView;
    @ViewInject(R.id.count)
    private TextView unreadView;
    
    private View.OnClickListener clickListener = new ListItemClickListener(this); 

    public ListItem(Context context) {
        super(context);
    }
    
    /**
     * Builds the summary by message type: a received location returns early with the sender's id
     * formatted into its string, every other handled type reaches the final return, and an
     * unhandled type logs to stderr and gives an empty string.
     */
    private String getMessageSummary(EMMessage message, Context context) {
        String summary = "";
        TextMessageBody txtBody;
        ImageMessageBody imgBody;
        switch (message.getType()) {
        case LOCATION: // 位置消息
            if (message.direct == EMMessage.Direct.RECEIVE) {
                summary = String.format(getResources().getString(R.string.location_recv), message.getFrom());
                return summary;
            } else {
                // A sent location shows only the location prefix, without any sender.
                summary = getResources().getString(R.string.location_prefix);
            }
            break;
        case IMAGE: // 图片消息
            imgBody = (ImageMessageBody) message.getBody();
            // The image summary is the picture prefix followed directly by the body's file name.
            summary = getResources().getString(R.string.picture) + imgBody.getFileName();
            break;
        case VOICE:// 语音消息
            summary = getResources().getString(R.string.voice_prefix);
            break;
        case VIDEO: // 视频消息
            summary = getResources().getString(R.string.video);
            break;
        case TXT: // 文本消息
            // A text message flagged with the is_voice_call attribute gets the voice-call prefix
            // before its text; the attribute counts as false when absent.
            if (message.getBooleanAttribute("is_voice_call", false)) {
                txtBody = (TextMessageBody) message.getBody();
                summary = getResources().getString(R.string.voice_call) + txtBody.getMessage();
            } else {
                txtBody = (TextMessageBody) message.getBody();
                summary = txtBody.getMessage();
            }
            break;
        case FILE: // 普通文件消息
            summary = getResources().getString(R.string.file);
            break;
        default:
            System.err.println("error, unknow type");
            return "";
        }

        return summary;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.vn_list_item;
    }

    @Override
    protected void onApplyData() {
        // The conversation's user name is either a group id or a peer id; it is matched against
        // every group the SDK holds to tell which.
        String conversationId = mDataItem.getUserName();
        EMGroup group = null;
        for(EMGroup g : EMGroupManager.getInstance().getAllGroups()) {
            if(g.getGroupId().equals(conversationId)) {
                group = g;
                break;
            }
        }
        if (group != null) {
            avatarView.setImageResource(R.drawable.vn_msg_group_normal);
            // A group with an empty nick falls back to showing its id as the title.
            String groupName = StringUtils.isEmpty(group.getNick()) ? conversationId : group.getNick();
            nameView.setText(groupName);
        } else {
            // The peer id is mapped to an internal user id before the local contact table is
            // searched; a found contact supplies the name and the header image URL.
            ContactEntity user = DataBaseAdapter.get().getTableUser(StringUtils.getInternalUserId(conversationId));
            if(user != null) {
                nameView.setText(user.name);
                avatarView.setImageUrl(StringUtils.getImage(user.header));
            } else {
                nameView.setText(conversationId);
                // An unknown peer shows its raw id, and the avatar is given an empty URL.
                avatarView.setImageUrl("");
            }
        }
        // 设置未读消息数
        if (mDataItem.getUnreadMsgCount() > 0) {
            // 显示与此用户的消息未读数
            unreadView.setText(String.valueOf(mDataItem.getUnreadMsgCount()));
            // A count of 3 shows "3"; otherwise the badge is made INVISIBLE, so it still keeps its
            // space in the layout.
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.INVISIBLE);
        }

        // With no messages, the summary, time and failure icon are not set at all.
        if (mDataItem.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = mDataItem.getLastMessage();
            lastMessageView.setText(getMessageSummary(lastMessage, getContext()));
            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // Only an outgoing message whose send failed gets the failure icon on the left; every
            // other state clears the compound drawables.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                lastMessageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vn_msg_state_fail, 0, 0, 0);
            } else {
                lastMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
    
    @Override
    protected void onBindListener() {
        super.onBindListener();
        avatarView.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }

}
