package com.jm.qingmishejiao.utils.rongIM;

/**
 * Hears the total unread count of the conversation list when it changes.
 */
public interface IUnreadMessageListener {
    void onCountChanged(int count);
}
