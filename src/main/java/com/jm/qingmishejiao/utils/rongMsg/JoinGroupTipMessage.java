/*
 * Carries an invitation-review notice as chat message content. The byte[] constructor reads the
 * fields from the JSON payload and encode writes them back. The Parcel constructor, writeToParcel
 * and CREATOR copy the same seven fields between processes. After decoding, only state can change,
 * through setState.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.jm.qingmishejiao.bean.Users;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 入群审核提示: a member (nick, head) invites number users (user) into group groupId for reason;
 * the group owner confirms them from JoinGroupExamineAct. state 0 waits, 1 is confirmed. The Gson
 * keys are the field names.
 */
@MessageTag(value = "XP:JoinGroupTipMsg", flag = MessageTag.ISCOUNTED)
public class JoinGroupTipMessage extends MessageContent {
    private static final String TAG = "XP:JoinGroupTipMsg";

    private String nick;//邀请人昵称
    private String head;//邀请人头像
    private int number;//被邀请人数
    private String reason;//邀请理由
    private long groupId;//群id
    private int state;//0 待确认, 1 已确认
    private List<Users> user;//被邀请的人

    private JoinGroupTipMessage() {
    }

    public JoinGroupTipMessage(byte[] data) {
        try {
            // Gson builds a throwaway instance through the private no-arg constructor, then each
            // field is copied over, because a constructor cannot fill this object from a parse
            // result directly.
            JoinGroupTipMessage message = new Gson().fromJson(new String(data, "UTF-8"), JoinGroupTipMessage.class);
            nick = message.nick;
            head = message.head;
            number = message.number;
            reason = message.reason;
            groupId = message.groupId;
            state = message.state;
            user = message.user;
        } catch (UnsupportedEncodingException | RuntimeException e) {
            Log.e(TAG, "decode", e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            // Gson writes every non-static field under its own name, so renaming a field changes
            // the format that other clients read.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "encode", e);
            return null;
        }
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getState() {
        return state;
    }

    /**
     * The only mutator; it changes this object alone, not any stored or already sent copy of the
     * message.
     */
    public void setState(int state) {
        this.state = state;
    }

    public List<Users> getUser() {
        return user;
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch would shift every later value.
     */
    protected JoinGroupTipMessage(Parcel in) {
        nick = in.readString();
        head = in.readString();
        number = in.readInt();
        reason = in.readString();
        groupId = in.readLong();
        state = in.readInt();
        // A null list written by writeTypedList reads back as null here, and Users must supply a
        // CREATOR.
        user = in.createTypedArrayList(Users.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor above.
        dest.writeString(nick);
        dest.writeString(head);
        dest.writeInt(number);
        dest.writeString(reason);
        dest.writeLong(groupId);
        dest.writeInt(state);
        dest.writeTypedList(user);
    }

    /**
     * Parcelable requires this so the message can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<JoinGroupTipMessage> CREATOR = new Parcelable.Creator<JoinGroupTipMessage>() {
        @Override
        public JoinGroupTipMessage createFromParcel(Parcel source) {
            return new JoinGroupTipMessage(source);
        }

        @Override
        public JoinGroupTipMessage[] newArray(int size) {
            return new JoinGroupTipMessage[size];
        }
    };
}
