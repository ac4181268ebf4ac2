/*
 * Listens for IM connection status changes and reacts only to being kicked offline by another
 * client, posting MY_SQUEEZE_OUT on the default EventBus. Every other status is ignored.
 */
package com.jm.qingmishejiao.utils.rongIM;

import com.jm.qingmishejiao.config.MessageEvent;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class MyRongConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case CONNECTED:
                break;
            case DISCONNECTED:
                break;
            case CONNECTING:
                break;
            case NETWORK_UNAVAILABLE:
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                //踢下线
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_SQUEEZE_OUT));
                break;
        }
    }
}
