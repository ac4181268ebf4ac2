// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.push.notification;

/**
 * A push notification's payload. Vendor push can't be had here, so none is ever made.
 */
public class PushNotificationMessage {
}
