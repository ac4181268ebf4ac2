// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * The connected user's client of the in-memory service (IMServer). Local operations need a user
 * (connect first); sending needs the connection. Callbacks run on the main thread, at once when
 * the call is made there.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final String TOKEN_PREFIX = "token-";

    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Makes a message class known by its @MessageTag value, so it can be received. */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        IMServer.registerType(messageContentClass);
    }

    /**
     * The token is opaque to the app; this stand-in takes the user id from it: the app's backend
     * stand-in issues "&lt;userId&gt;" or "token-&lt;userId&gt;". An empty token calls
     * onTokenIncorrect. Connecting as another user replaces the current one. Messages that reached
     * the user while not connected go to the receive listener after onSuccess.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final String userId = userIdOf(token);
        if (userId == null) {
            IMServer.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return INSTANCE;
        }
        if (INSTANCE.status == ConnectionStatusListener.ConnectionStatus.CONNECTED && !userId.equals(INSTANCE.currentUserId)) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        INSTANCE.currentUserId = userId;
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                List<Message> pending = IMServer.takePending(userId);
                for (int i = 0; i < pending.size(); i++) {
                    if (receiveMessageListener != null) {
                        receiveMessageListener.onReceived(pending.get(i), pending.size() - 1 - i);
                    }
                }
                IMServer.notifyObservers();
            }
        });
        return INSTANCE;
    }

    static String userIdOf(String token) {
        if (token == null) {
            return null;
        }
        String userId = token.trim();
        if (userId.startsWith(TOKEN_PREFIX)) {
            userId = userId.substring(TOKEN_PREFIX.length());
        }
        return userId.isEmpty() ? null : userId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        });
    }

    /** Called by the service for each copy that reaches userId; false when that user is not connected here. */
    boolean dispatchReceived(String userId, final Message message) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || !userId.equals(currentUserId)) {
            return false;
        }
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (receiveMessageListener != null) {
                    receiveMessageListener.onReceived(message, 0);
                }
            }
        });
        return true;
    }

    /** IMServer.reset: no user, not connected, no listener told. */
    void forget() {
        currentUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Ends the connection; the user's local data stays readable. */
    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Ends the connection and forgets the user. */
    public void logout() {
        disconnect();
        currentUserId = null;
        IMServer.notifyObservers();
    }

    // ---------------------------------------------------------------- callbacks on the main thread

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    /** The current user, or null after reporting IPC_DISCONNECT to callback. */
    private String user(ResultCallback<?> callback) {
        String userId = currentUserId;
        if (userId == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
        }
        return userId;
    }

    // ---------------------------------------------------------------- conversations

    /** Conversations of the given types (all when none are given), pinned first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.conversations(me, types));
        }
    }

    /** Null when the conversation is not in the list. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.conversation(me, type, targetId));
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.notificationStatus(me, type, targetId));
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = user(callback);
        if (me != null) {
            IMServer.setNotificationStatus(me, type, targetId, notificationStatus);
            success(callback, notificationStatus);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        String me = user(callback);
        if (me != null) {
            IMServer.setTop(me, type, targetId, isTop);
            success(callback, true);
        }
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = user(callback);
        if (me != null) {
            IMServer.removeConversation(me, type, targetId);
            success(callback, true);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = user(callback);
        if (me != null) {
            IMServer.clearMessages(me, type, targetId);
            success(callback, true);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = user(callback);
        if (me != null) {
            IMServer.clearUnread(me, type, targetId);
            success(callback, true);
        }
    }

    // ---------------------------------------------------------------- messages

    /** Deletes the current user's messages with these ids; true when any was deleted. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.deleteMessages(me, messageIds));
        }
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.history(me, type, targetId, oldestMessageId, count));
        }
    }

    /** The newest count messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /**
     * Puts a message into the local conversation without sending it; it is the current user's own
     * (SEND) when senderUserId is the current user. Only types whose flag persists can be inserted.
     */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, ResultCallback<Message> callback) {
        String me = user(callback);
        if (me == null) {
            return;
        }
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag == null || targetId == null || type == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        String sender = senderUserId == null ? me : senderUserId;
        Message message = IMServer.newMessage(type, targetId, sender, tag.value(), content);
        message.setMessageDirection(sender.equals(me) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setReceivedTime(message.getSentTime());
        IMServer.insert(me, message, tag.flag());
        success(callback, message);
    }

    /**
     * Stores the message as the current user's (status SENDING, onAttached), then hands it to the
     * recipients (SENT, onSuccess), or marks it FAILED (onError) when not connected or not allowed
     * to send there. pushContent and pushData are for offline push, which this stand-in has not.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        MessageTag tag = message == null || message.getContent() == null ? null
                : message.getContent().getClass().getAnnotation(MessageTag.class);
        final String me = currentUserId;
        final ErrorCode refused;
        if (tag == null || message.getTargetId() == null || message.getConversationType() == null) {
            refused = ErrorCode.PARAMETER_ERROR;
        } else if (me == null) {
            refused = ErrorCode.IPC_DISCONNECT;
        } else {
            refused = null;
        }
        if (refused != null) {
            IMServer.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, refused);
                    }
                }
            });
            return;
        }
        message.setObjectName(tag.value());
        message.setSenderUserId(me);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(java.util.UUID.randomUUID().toString());
        final int flag = tag.flag();
        IMServer.storeOutgoing(me, message, flag);
        IMServer.notifyObservers();
        IMServer.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                ErrorCode failure = status != ConnectionStatusListener.ConnectionStatus.CONNECTED
                        ? ErrorCode.IPC_DISCONNECT
                        : IMServer.checkSend(me, message.getConversationType(), message.getTargetId());
                if (failure != null) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    IMServer.notifyObservers();
                    if (callback != null) {
                        callback.onError(message, failure);
                    }
                    return;
                }
                message.setSentStatus(Message.SentStatus.SENT);
                IMServer.deliver(me, message, flag);
                IMServer.notifyObservers();
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * The same send with the older callbacks: resultCallback gets the stored message, callback the
     * message id.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback,
                            final ResultCallback<Message> resultCallback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message.getMessageId());
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message.getMessageId(), errorCode);
                }
                if (resultCallback != null && message.getMessageId() < 0) {
                    resultCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Sends an image message. There is no file server: the "upload" makes the local uri the remote
     * one (every user lives in this process), reporting progress 100 before onSuccess.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, final SendImageMessageCallback callback) {
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            if (image.getRemoteUri() == null) {
                image.setRemoteUri(image.getLocalUri());
            }
        }
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onProgress(message, 100);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    // ---------------------------------------------------------------- search

    /**
     * Conversations of the given types holding messages of the given object names whose searchable
     * words contain keyword (case-insensitive); an empty keyword finds nothing.
     */
    public void searchConversations(String keyword, Conversation.ConversationType[] conversationTypes,
                                    String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.searchConversations(me, keyword, conversationTypes, objectNames));
        }
    }

    /**
     * Messages of one conversation whose searchable words contain keyword, newest first; count 0
     * means no limit, beginTime 0 means from the newest.
     */
    public void searchMessages(Conversation.ConversationType conversationType, String targetId, String keyword,
                               int count, long beginTime, ResultCallback<List<Message>> callback) {
        String me = user(callback);
        if (me != null) {
            success(callback, IMServer.searchMessages(me, conversationType, targetId, keyword, count, beginTime));
        }
    }

    // ---------------------------------------------------------------- callback types

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user id. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Gets the message id. */
    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "not connected"),
        NOT_IN_GROUP(22406, "not in group"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
