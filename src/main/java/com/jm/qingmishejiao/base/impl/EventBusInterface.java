/*
 * Contract for joining and leaving an event bus, posting int-coded events with varargs parameters,
 * and receiving MessageEvent callbacks.
 */
package com.jm.qingmishejiao.base.impl;

import com.jm.qingmishejiao.config.MessageEvent;

public interface EventBusInterface {
    void registerEventBus();

    void unregisterEventBus();

    void postEvent(int what, Object ... params);

    void onEventCallBack(MessageEvent messageEvent);
}
