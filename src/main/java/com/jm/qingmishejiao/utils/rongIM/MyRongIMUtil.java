package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.GroupUsersBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.utils.rongMsg.CardMsgMessage;
import com.jm.qingmishejiao.utils.rongMsg.CardMsgProvider;
import com.jm.qingmishejiao.utils.rongMsg.CashMessage;
import com.jm.qingmishejiao.utils.rongMsg.EmojiMessage;
import com.jm.qingmishejiao.utils.rongMsg.EmojiProvider;
import com.jm.qingmishejiao.utils.rongMsg.JoinGroupTipMessage;
import com.jm.qingmishejiao.utils.rongMsg.JoinGroupTipProvider;
import com.jm.qingmishejiao.utils.rongMsg.PartyMsgMessage;
import com.jm.qingmishejiao.utils.rongMsg.PartyMsgProvider;
import com.jm.qingmishejiao.utils.rongMsg.RedEnvelopeMessage;
import com.jm.qingmishejiao.utils.rongMsg.RedEnvelopeProvider;
import com.jm.qingmishejiao.utils.rongMsg.RedEnvelopeTipMessage;
import com.jm.qingmishejiao.utils.rongMsg.RedEnvelopeTipProvider;
import com.jm.qingmishejiao.utils.rongMsg.RequestJoinGroupMessage;
import com.jm.qingmishejiao.utils.rongMsg.RequestJoinGroupProvider;
import com.jm.qingmishejiao.utils.rongMsg.TransferMessage;
import com.jm.qingmishejiao.utils.rongMsg.TransferProvider;
import com.jm.qingmishejiao.utils.xp.MyTextMessageItemProvider;
import com.jm.qingmishejiao.utils.xp.XPRongIMUtil;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 融云：初始化、连接、用户/群信息和几种消息的发送。One instance for the app (it keeps the
 * application context). User and group names and portraits come from the backend
 * (focus/getByFaId, group/getDetail, group/users) into the kit's info cache.
 */
public class MyRongIMUtil {
    private static final String TAG = "MyRongIMUtil";
    private static MyRongIMUtil instance;

    private final Context context;
    private final XPRongIMUtil xpRongIMUtil;
    private List<SelectFriendListBean> friendList;// 好友列表，连接后取一次

    private MyRongIMUtil(Context context) {
        this.context = context;
        xpRongIMUtil = new XPRongIMUtil(context);
    }

    public static synchronized MyRongIMUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MyRongIMUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Application.onCreate: the kit, the app's messages and bubbles, its listeners, its "+" panel
     * (MyExtensionModule in place of the default module) and the user/group info from the backend.
     */
    public void init() {
        RongIM.init(context);
        RongIM.registerMessageType(CardMsgMessage.class);
        RongIM.registerMessageType(CashMessage.class);
        RongIM.registerMessageType(EmojiMessage.class);
        RongIM.registerMessageType(PartyMsgMessage.class);
        RongIM.registerMessageType(RedEnvelopeMessage.class);
        RongIM.registerMessageType(RedEnvelopeTipMessage.class);
        RongIM.registerMessageType(RequestJoinGroupMessage.class);
        RongIM.registerMessageType(TransferMessage.class);
        RongIM.registerMessageType(JoinGroupTipMessage.class);
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new CardMsgProvider(context));
        RongIM.registerMessageTemplate(new EmojiProvider());
        RongIM.registerMessageTemplate(new PartyMsgProvider(context));
        RongIM.registerMessageTemplate(new RedEnvelopeProvider());
        RongIM.registerMessageTemplate(new RedEnvelopeTipProvider());
        RongIM.registerMessageTemplate(new RequestJoinGroupProvider());
        RongIM.registerMessageTemplate(new TransferProvider());
        RongIM.registerMessageTemplate(new JoinGroupTipProvider());
        RongIM.setConnectionStatusListener(new MyRongConnectionStatusListener());
        RongIM.getInstance().setMessageInterceptor(new MyMessageInterceptor());
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (!moduleList.isEmpty()) {
            RongExtensionManager.getInstance().unregisterExtensionModule(moduleList.get(0));
        }
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
        // Both answer null at once and fill the cache when the backend replies.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                requestUserData(UserData.getInstance().getSessionId(), userId, null);
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                requestGroupData(UserData.getInstance().getSessionId(), groupId, null);
                return null;
            }
        }, true);
    }

    /**
     * Connects as the logged-in user with the token of the login answer (after login, or at start
     * with a kept session); on success my own info goes into the cache and the friend list is read.
     */
    public void connect() {
        String token = UserData.getInstance().getRongToken();
        if (TextUtils.isEmpty(token)) {
            Log.e(TAG, "no rongToken");
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "rongToken incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.i(TAG, "connected: " + userId);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,
                        UserData.getInstance().getNick(), toUri(UserData.getInstance().getAvatar())));
                loadFriendList();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "connect: " + errorCode);
            }
        });
    }

    /**
     * The friend list as last read (null before the first answer); a fresh one is asked for.
     */
    public List<SelectFriendListBean> requestFriendList() {
        loadFriendList();
        return friendList;
    }

    private void loadFriendList() {
        xpRongIMUtil.httpAddressList(UserData.getInstance().getSessionId(), null, new RequestCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void success(Object result) {
                friendList = (List<SelectFriendListBean>) result;
            }
        });
    }

    /** My own data; it also updates my name and portrait in the chat. */
    public void requestMyData(String sessionId, final RequestCallBack callBack) {
        xpRongIMUtil.httpMyData(sessionId, new RequestCallBack() {
            @Override
            public void success(Object result) {
                refreshUserInfo(String.valueOf(UserData.getInstance().getId()), (SelectFriendListBean) result);
                if (callBack != null) {
                    callBack.success(result);
                }
            }
        });
    }

    /** One user as I see them (remark before nick); also updates the chat's cache. */
    public void requestUserData(String sessionId, final String userId, final RequestCallBack callBack) {
        final int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return;// not a user of the backend (e.g. a system sender)
        }
        xpRongIMUtil.httpUserData(sessionId, id, new RequestCallBack() {
            @Override
            public void success(Object result) {
                refreshUserInfo(userId, (SelectFriendListBean) result);
                if (callBack != null) {
                    callBack.success(result);
                }
            }
        });
    }

    /** group/getDetail; also updates the group's name and portrait in the chat. */
    public void requestGroupData(String sessionId, final String groupId, final RequestCallBack callBack) {
        final int id;
        try {
            id = Integer.parseInt(groupId);
        } catch (NumberFormatException e) {
            return;
        }
        xpRongIMUtil.httpGroupData(sessionId, id, new RequestCallBack() {
            @Override
            public void success(Object result) {
                GroupDetailsBean bean = (GroupDetailsBean) result;
                RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, bean.getName(), toUri(bean.getImage())));
                if (callBack != null) {
                    callBack.success(result);
                }
            }
        });
    }

    /** All members of a group (List of GroupUsersBean); each one's name and portrait go into the cache. */
    public void requestGroupMember(String sessionId, String groupId, final RequestCallBack callBack) {
        final int id;
        try {
            id = Integer.parseInt(groupId);
        } catch (NumberFormatException e) {
            return;
        }
        // httpGroupUsersList passes its arguments on in GroupHttpTool.httpGroupUsers' order:
        // groupId, keyword, pageNumber, pageSize.
        xpRongIMUtil.httpGroupUsersList(sessionId, id, null, 1, 9999, new RequestCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void success(Object result) {
                for (GroupUsersBean bean : (List<GroupUsersBean>) result) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean.getUserId()), bean.getNick(),
                            bean.getAvatar() == null ? null : toUri(String.valueOf(bean.getAvatar()))));
                }
                if (callBack != null) {
                    callBack.success(result);
                }
            }
        });
    }

    /** The cached user, or null while it is being fetched. */
    public UserInfo requestUserInfo(String userId) {
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    /** The new announcement as a text message to the group. */
    public void sendGroupAnnouncementMessage(String groupId, String text, RongIMClient.SendMessageCallback callback) {
        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, TextMessage.obtain(text),
                text, null, callback, null);
    }

    /** A picture file (e.g. just taken with the camera) to the conversation. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, Uri uri) {
        Message message = Message.obtain(targetId, type, ImageMessage.obtain(uri, uri));
        RongIM.getInstance().sendImageMessage(message, "[图片]", null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "sendImageMessage: " + errorCode);
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }
        });
    }

    /** Deletes the private conversation with its messages (e.g. after deleting the friend). */
    public void removePrivateConversation(String targetId, RequestCallBack callBack) {
        removeConversation(Conversation.ConversationType.PRIVATE, targetId, callBack);
    }

    /** Deletes the group conversation with its messages (after leaving or dissolving the group). */
    public void removeGroupConversation(String groupId, RequestCallBack callBack) {
        removeConversation(Conversation.ConversationType.GROUP, groupId, callBack);
    }

    private void removeConversation(final Conversation.ConversationType type, final String targetId, final RequestCallBack callBack) {
        RongIM.getInstance().clearMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                RongIM.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean removed) {
                        callBack.success(removed);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        callBack.error(errorCode);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callBack.error(errorCode);
            }
        });
    }

    private void refreshUserInfo(String userId, SelectFriendListBean bean) {
        String name = !TextUtils.isEmpty(bean.getRemark()) ? bean.getRemark() : bean.getNick();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, toUri(bean.getAvatar())));
    }

    private static Uri toUri(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
