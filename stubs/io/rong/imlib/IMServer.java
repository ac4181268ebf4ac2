// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM service itself, in memory for this process (not part of the real SDK): one store of
 * conversations and messages per user id, the group members it was told about, and delivery of a
 * sent message to every recipient's store. RongIMClient is the connected user's view of it.
 * <p>
 * Server side, for the app's backend stand-in (what the real service's server API does):
 * publishMessage sends a message in a user's name (red envelopes, transfers, system notices),
 * joinGroup/quitGroup/dismissGroup keep group members, reset empties everything.
 * <p>
 * Delivery: a PRIVATE or SYSTEM message from A to B lands in B's conversation (type, A); a GROUP
 * message lands in every known member's conversation (GROUP, groupId). A group nobody was told
 * about takes messages from anyone and delivers them to no one else; a known group refuses
 * senders that are not members (NOT_IN_GROUP). Recipients get their own copy, decoded from the
 * sender's encode() bytes through the content class's byte[] constructor.
 */
public final class IMServer {
    private static final String TAG = "IMServer";
    private static final Object LOCK = new Object();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final Map<String, LinkedHashMap<String, Conv>> STORES = new HashMap<>();
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    /** Messages that reached a user who was not connected; handed to the listener on connect. */
    private static final Map<String, List<Message>> PENDING = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static final List<Runnable> OBSERVERS = new CopyOnWriteArrayList<>();
    private static int nextMessageId = 1;
    private static long nextOrder = 1;

    private IMServer() {
    }

    /** One conversation of one user. */
    static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        boolean listed;
        boolean top;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
        int unread;
        long order;
        final List<Message> messages = new ArrayList<>();

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    // ---------------------------------------------------------------- server API

    /**
     * Sends content (the JSON a message class's encode() writes) of the registered type objectName
     * in fromUserId's name. targetId is the recipient's user id for PRIVATE/SYSTEM, the group id
     * for GROUP. With includeSender the sender's own store gets the message too (direction SEND).
     * Returns the sender's copy (or, without includeSender, the message as sent, not stored).
     */
    public static Message publishMessage(String fromUserId, Conversation.ConversationType type, String targetId,
                                         String objectName, String content, boolean includeSender) {
        Class<? extends MessageContent> cls;
        synchronized (LOCK) {
            cls = MESSAGE_TYPES.get(objectName);
        }
        if (cls == null) {
            throw new IllegalArgumentException("message type not registered: " + objectName);
        }
        byte[] data = content == null ? new byte[0] : content.getBytes(UTF8);
        MessageContent body = decode(cls, data);
        if (body == null) {
            throw new IllegalArgumentException(cls.getName() + " has no constructor taking byte[]");
        }
        int flag = flagOf(cls);
        Message sent = newMessage(type, targetId, fromUserId, objectName, body);
        sent.setSentStatus(Message.SentStatus.SENT);
        List<Arrival> arrivals = new ArrayList<>();
        synchronized (LOCK) {
            if (includeSender) {
                store(fromUserId, sent, flag, false);
                arrivals.add(new Arrival(fromUserId, sent));
            }
            deliverLocked(fromUserId, sent, flag, data, arrivals);
        }
        arriveAll(arrivals);
        notifyObservers();
        return sent;
    }

    /** Adds members to a group (the group becomes known). */
    public static void joinGroup(String groupId, String... userIds) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            if (members == null) {
                members = new HashSet<>();
                GROUPS.put(groupId, members);
            }
            members.addAll(Arrays.asList(userIds));
        }
    }

    public static void quitGroup(String groupId, String... userIds) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            if (members != null) {
                members.removeAll(Arrays.asList(userIds));
            }
        }
    }

    /** The group stays known with no members, so nobody can send to it any more. */
    public static void dismissGroup(String groupId) {
        synchronized (LOCK) {
            GROUPS.put(groupId, new HashSet<String>());
        }
    }

    /**
     * Forgets every store, group, pending message and screen observer, and the client's user (it
     * is no longer connected; no listener hears of it). Registered message types stay.
     */
    public static void reset() {
        synchronized (LOCK) {
            STORES.clear();
            GROUPS.clear();
            PENDING.clear();
            nextMessageId = 1;
            nextOrder = 1;
        }
        OBSERVERS.clear();
        RongIMClient.getInstance().forget();
    }

    // ---------------------------------------------------------------- observers (UI kit)

    /**
     * Run on the main thread after any change of any store; notifyObservers also runs them after
     * other changes the screens show (e.g. new user info).
     */
    public static void addObserver(Runnable observer) {
        OBSERVERS.add(observer);
    }

    public static void removeObserver(Runnable observer) {
        OBSERVERS.remove(observer);
    }

    public static void notifyObservers() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : OBSERVERS) {
                    observer.run();
                }
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ---------------------------------------------------------------- client side

    static void registerType(Class<? extends MessageContent> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            MESSAGE_TYPES.put(tag.value(), cls);
        }
    }

    static int flagOf(Class<?> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    static Message newMessage(Conversation.ConversationType type, String targetId, String senderId,
                              String objectName, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        message.setObjectName(objectName);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        return message;
    }

    /**
     * Stores the sender's copy of a message the app sends (status SENDING) if its flag persists it.
     */
    static void storeOutgoing(String userId, Message message, int flag) {
        synchronized (LOCK) {
            store(userId, message, flag, false);
        }
    }

    /** Null when userId may send to the conversation, else the reason. */
    static RongIMClient.ErrorCode checkSend(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            if (type == Conversation.ConversationType.GROUP) {
                Set<String> members = GROUPS.get(targetId);
                if (members != null && !members.contains(userId)) {
                    return RongIMClient.ErrorCode.NOT_IN_GROUP;
                }
            }
            return null;
        }
    }

    /** Hands the sender's (already stored) message to every recipient. */
    static void deliver(String fromUserId, Message sent, int flag) {
        byte[] data = sent.getContent().encode();
        List<Arrival> arrivals = new ArrayList<>();
        synchronized (LOCK) {
            deliverLocked(fromUserId, sent, flag, data, arrivals);
        }
        arriveAll(arrivals);
    }

    /** Stores a copy for each recipient and collects the copies in arrivals. */
    private static void deliverLocked(String fromUserId, Message sent, int flag, byte[] data, List<Arrival> arrivals) {
        List<String> recipients = new ArrayList<>();
        if (sent.getConversationType() == Conversation.ConversationType.GROUP) {
            Set<String> members = GROUPS.get(sent.getTargetId());
            if (members != null) {
                recipients.addAll(members);
            }
            recipients.remove(fromUserId);
        } else if (!sent.getTargetId().equals(fromUserId)) {
            recipients.add(sent.getTargetId());
        }
        for (String recipient : recipients) {
            MessageContent body = data == null ? null : decode(sent.getContent().getClass(), data);
            Message copy = Message.obtain(
                    sent.getConversationType() == Conversation.ConversationType.GROUP ? sent.getTargetId() : fromUserId,
                    sent.getConversationType(), body != null ? body : sent.getContent());
            copy.setSenderUserId(fromUserId);
            copy.setObjectName(sent.getObjectName());
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setSentStatus(Message.SentStatus.SENT);
            copy.setSentTime(sent.getSentTime());
            copy.setReceivedTime(System.currentTimeMillis());
            copy.setUId(sent.getUId());
            store(recipient, copy, flag, (flag & 2) != 0);
            arrivals.add(new Arrival(recipient, copy));
        }
    }

    /** A stored copy and the user whose store holds it. */
    private static final class Arrival {
        final String userId;
        final Message message;

        Arrival(String userId, Message message) {
            this.userId = userId;
            this.message = message;
        }
    }

    private static void arriveAll(List<Arrival> arrivals) {
        for (Arrival arrival : arrivals) {
            arrive(arrival.userId, arrival.message);
        }
    }

    /**
     * Hands a message to the connected client of userId, or keeps a stored one until that user
     * connects (a message that is not stored is lost for a user who is not connected).
     */
    private static void arrive(String userId, Message message) {
        if (!RongIMClient.getInstance().dispatchReceived(userId, message) && message.getMessageId() > 0) {
            synchronized (LOCK) {
                List<Message> pending = PENDING.get(userId);
                if (pending == null) {
                    pending = new ArrayList<>();
                    PENDING.put(userId, pending);
                }
                pending.add(message);
            }
        }
    }

    /** Messages that arrived while userId was not connected, oldest first; the queue is emptied. */
    static List<Message> takePending(String userId) {
        synchronized (LOCK) {
            List<Message> pending = PENDING.remove(userId);
            return pending == null ? new ArrayList<Message>() : pending;
        }
    }

    private static void store(String userId, Message message, int flag, boolean counted) {
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        Conv conv = conv(userId, message.getConversationType(), message.getTargetId(), true);
        message.setMessageId(nextMessageId++);
        conv.messages.add(message);
        conv.listed = true;
        conv.order = nextOrder++;
        if (counted) {
            conv.unread++;
        }
    }

    static MessageContent decode(Class<? extends MessageContent> cls, byte[] data) {
        try {
            Constructor<? extends MessageContent> constructor = cls.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            Log.e(TAG, "decode " + cls.getName(), e);
            throw new IllegalArgumentException("cannot decode " + cls.getName(), e);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private static Conv conv(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        LinkedHashMap<String, Conv> store = STORES.get(userId);
        if (store == null) {
            if (!create) {
                return null;
            }
            store = new LinkedHashMap<>();
            STORES.put(userId, store);
        }
        Conv conv = store.get(key(type, targetId));
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            store.put(key(type, targetId), conv);
        }
        return conv;
    }

    private static Conversation snapshot(Conv conv) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(conv.type);
        conversation.setTargetId(conv.targetId);
        conversation.setTop(conv.top);
        conversation.setNotificationStatus(conv.status);
        conversation.setUnreadMessageCount(conv.unread);
        if (!conv.messages.isEmpty()) {
            Message latest = conv.messages.get(conv.messages.size() - 1);
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setSentTime(latest.getSentTime());
        }
        return conversation;
    }

    /** Listed conversations of the given types (all types when none given): pinned first, then newest first. */
    static List<Conversation> conversations(String userId, Conversation.ConversationType... types) {
        synchronized (LOCK) {
            List<Conv> convs = new ArrayList<>();
            LinkedHashMap<String, Conv> store = STORES.get(userId);
            if (store != null) {
                List<Conversation.ConversationType> wanted = types == null ? null : Arrays.asList(types);
                for (Conv conv : store.values()) {
                    if (conv.listed && (wanted == null || wanted.isEmpty() || wanted.contains(conv.type))) {
                        convs.add(conv);
                    }
                }
            }
            Collections.sort(convs, new Comparator<Conv>() {
                @Override
                public int compare(Conv a, Conv b) {
                    if (a.top != b.top) {
                        return a.top ? -1 : 1;
                    }
                    return Long.compare(b.order, a.order);
                }
            });
            List<Conversation> result = new ArrayList<>();
            for (Conv conv : convs) {
                result.add(snapshot(conv));
            }
            return result;
        }
    }

    static Conversation conversation(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            return conv == null || !conv.listed ? null : snapshot(conv);
        }
    }

    static Conversation.ConversationNotificationStatus notificationStatus(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            return conv == null ? Conversation.ConversationNotificationStatus.NOTIFY : conv.status;
        }
    }

    static void setNotificationStatus(String userId, Conversation.ConversationType type, String targetId,
                                      Conversation.ConversationNotificationStatus status) {
        synchronized (LOCK) {
            conv(userId, type, targetId, true).status = status;
        }
        notifyObservers();
    }

    /** Pinning a conversation that is not in the list puts it there. */
    static void setTop(String userId, Conversation.ConversationType type, String targetId, boolean top) {
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, true);
            conv.top = top;
            if (!conv.listed) {
                conv.listed = true;
                conv.order = nextOrder++;
            }
        }
        notifyObservers();
    }

    /** Takes the conversation off the list; its messages stay and come back with the next one. */
    static void removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv != null) {
                conv.listed = false;
                conv.top = false;
                conv.unread = 0;
            }
        }
        notifyObservers();
    }

    static void clearMessages(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv != null) {
                conv.messages.clear();
                conv.unread = 0;
            }
        }
        notifyObservers();
    }

    /**
     * Zeroes the unread count; in a private conversation the other user's sent copies become READ.
     * Observers hear of it only when something changed.
     */
    static boolean clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv != null && conv.unread != 0) {
                conv.unread = 0;
                changed = true;
            }
            if (type == Conversation.ConversationType.PRIVATE && !targetId.equals(userId)) {
                Conv other = conv(targetId, Conversation.ConversationType.PRIVATE, userId, false);
                if (other != null) {
                    for (Message message : other.messages) {
                        if (message.getMessageDirection() == Message.MessageDirection.SEND
                                && message.getSentStatus() == Message.SentStatus.SENT) {
                            message.setSentStatus(Message.SentStatus.READ);
                            changed = true;
                        }
                    }
                }
            }
        }
        if (changed) {
            notifyObservers();
        }
        return changed;
    }

    static boolean deleteMessages(String userId, int[] messageIds) {
        boolean deleted = false;
        synchronized (LOCK) {
            LinkedHashMap<String, Conv> store = STORES.get(userId);
            if (store != null && messageIds != null) {
                Set<Integer> ids = new HashSet<>();
                for (int id : messageIds) {
                    ids.add(id);
                }
                for (Conv conv : store.values()) {
                    for (Iterator<Message> it = conv.messages.iterator(); it.hasNext(); ) {
                        if (ids.contains(it.next().getMessageId())) {
                            it.remove();
                            deleted = true;
                        }
                    }
                }
            }
        }
        if (deleted) {
            notifyObservers();
        }
        return deleted;
    }

    /**
     * Up to count messages (count <= 0: all) older than oldestMessageId (-1: from the newest),
     * newest first.
     */
    static List<Message> history(String userId, Conversation.ConversationType type, String targetId,
                                 int oldestMessageId, int count) {
        synchronized (LOCK) {
            List<Message> result = new ArrayList<>();
            Conv conv = conv(userId, type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0; i--) {
                    Message message = conv.messages.get(i);
                    if (oldestMessageId >= 0 && message.getMessageId() >= oldestMessageId) {
                        continue;
                    }
                    if (count > 0 && result.size() >= count) {
                        break;
                    }
                    result.add(message);
                }
            }
            return result;
        }
    }

    /** Local message put into the conversation without sending it anywhere. */
    static void insert(String userId, Message message, int flag) {
        synchronized (LOCK) {
            store(userId, message, flag, false);
        }
        notifyObservers();
    }

    private static boolean matches(Message message, String keyword) {
        if (message.getContent() == null) {
            return false;
        }
        List<String> words = message.getContent().getSearchableWord();
        if (words == null) {
            return false;
        }
        String wanted = keyword.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (word != null && word.toLowerCase(Locale.ROOT).contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    static List<SearchConversationResult> searchConversations(String userId, String keyword,
                                                              Conversation.ConversationType[] types, String[] objectNames) {
        List<SearchConversationResult> result = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return result;
        }
        List<String> names = objectNames == null ? null : Arrays.asList(objectNames);
        synchronized (LOCK) {
            for (Conversation conversation : conversations(userId, types)) {
                Conv conv = conv(userId, conversation.getConversationType(), conversation.getTargetId(), false);
                int count = 0;
                for (Message message : conv.messages) {
                    if ((names == null || names.contains(message.getObjectName())) && matches(message, keyword)) {
                        count++;
                    }
                }
                if (count > 0) {
                    result.add(new SearchConversationResult(conversation, count));
                }
            }
        }
        return result;
    }

    /**
     * Matching messages of one conversation, newest first; count <= 0 means no limit, beginTime > 0
     * keeps only messages sent before it.
     */
    static List<Message> searchMessages(String userId, Conversation.ConversationType type, String targetId,
                                        String keyword, int count, long beginTime) {
        List<Message> result = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return result;
        }
        synchronized (LOCK) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0; i--) {
                    Message message = conv.messages.get(i);
                    if (beginTime > 0 && message.getSentTime() >= beginTime) {
                        continue;
                    }
                    if (count > 0 && result.size() >= count) {
                        break;
                    }
                    if (matches(message, keyword)) {
                        result.add(message);
                    }
                }
            }
        }
        return result;
    }
}
