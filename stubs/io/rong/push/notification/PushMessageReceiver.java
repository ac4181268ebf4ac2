// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/**
 * Receives vendor push notifications for the app (declared in its manifest for the actions
 * below). Vendor push services can't be had here; a push channel's broadcast carries the extra
 * "pushType" (a PushType name, e.g. "MI"), and for the state action "action" and "resultCode".
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushType pushType = null;
        for (PushType type : PushType.values()) {
            if (type.getName().equals(intent.getStringExtra("pushType"))) {
                pushType = type;
            }
        }
        if (pushType == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_MESSAGE_ARRIVED:
                onNotificationMessageArrived(context, pushType, new PushNotificationMessage());
                break;
            case ACTION_MESSAGE_CLICKED:
                onNotificationMessageClicked(context, pushType, new PushNotificationMessage());
                break;
            case ACTION_THIRD_PARTY_PUSH_STATE:
                onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
                break;
            default:
                break;
        }
    }

    /** true: the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** true: the app handles the tap itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A vendor channel's registration result. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
