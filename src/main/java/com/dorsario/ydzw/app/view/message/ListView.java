/*
 * Builds the message tab's list: three fixed header rows (dynamic feed, invite, system messages)
 * followed by chat conversations. getFirstPage takes every conversation from the chat SDK, keeps
 * those with messages, sorts them newest first, keeps those tied to the current user's company and
 * shows them as ListItem rows. It then asks CommonModel for the system-message count; the callback
 * is given the sysMsgItem that initializeListView created.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingNoModelListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class ListView extends LoadingNoModelListView<EMConversation> {
    private SysMsgItem sysMsgItem;
    /**
     * Created on the first load and reused by later loads.
     */
    private CommonModel model;

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取所有会话
     */
    private ArrayList<EMConversation> loadConversations() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation，并记下每个会话最后一条消息的时间用于排序
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The SDK's Hashtable is locked while its values are walked, so the loop does not
        // interleave with other code that synchronizes on it.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    // Each pair's key is the last message time, which ConversationTimeComparator
                    // sorts on.
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(),
                            conversation));
                }
            }
        }
        // A failure during sorting is only logged, and the list is then built from sortList in
        // whatever order it holds.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            
            if(sortItem.second.isGroup()) {
                // A group conversation is kept only if its last message came from a sender whose
                // external id belongs to the current user's company.
                if (sortItem.second.getMsgCount() > 0 
                        && sortItem.second.getLastMessage() != null
                        && StringUtils.isExternalUserIdBelongToCompany(sortItem.second.getLastMessage().getFrom(), UserEntity.get()
                                .getCompanyId())) {
                    list.add(sortItem.second);
                }
            } else {
                // A one-to-one conversation is kept when the peer's own id belongs to the current
                // user's company.
                if(StringUtils.isExternalUserIdBelongToCompany(sortItem.second.getUserName(), UserEntity.get()
                        .getCompanyId())) {
                    list.add(sortItem.second);
                }
            }
        }

        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     * 
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator(this));
    }

    @Override
    protected int getListViewType() {
        // All conversation rows share view type 0, matching the single ListItem kind that
        // getLayoutView builds.
        return 0;
    }

    @Override
    protected void getFirstPage() {
        // Everything is loaded in one pass, and loading ends right away. The system-message count
        // comes from the server with every load.
        setDataSource(loadConversations());
        onEndLoad(true);
        // The model is built once; it gets the context as an ITaskContext only when the context
        // implements that interface, and null otherwise.
        if (model == null) {
            ITaskContext taskContext = (getContext() instanceof ITaskContext) ? (ITaskContext) getContext() : null;
            model = new CommonModel(taskContext);
        }
        model.getUnreadNumber(new SysMsgNumberCallback(sysMsgItem));
    }

    @Override
    protected ILayoutView<EMConversation> getLayoutView(int position, EMConversation item, int viewType) {
        // Builds a new ListItem for each request; the position and view type are not consulted.
        return new ListItem(getContext());
    }

    /**
     * The fixed rows (dynamic feed, invite, system messages) head the conversations.
     */
    @Override
    protected void initializeListView(MListView<EMConversation> listView) {
        DynamicItem dynamicItem = new DynamicItem(getContext());
        // Header rows take null data. Their onApplyData uses fixed resources, and for sysMsgItem a
        // null count parses to 0, so its badge stays hidden until a count string arrives.
        dynamicItem.setDataSource(null);
        listView.addHeaderView(dynamicItem);
        InviteItem inviteItem = new InviteItem(getContext());
        inviteItem.setDataSource(null);
        listView.addHeaderView(inviteItem);
        sysMsgItem = new SysMsgItem(getContext());
        sysMsgItem.setDataSource(null);
        listView.addHeaderView(sysMsgItem);
    }

    /**
     * The fixed rows stay in view when there is no conversation.
     */
    @Override
    public void gotoBlank() {
        gotoSuccessful();
    }
    
}
