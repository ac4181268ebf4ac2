// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.push.notification;

/**
 * A push notification's payload; a push channel's broadcast carries none here, so it is empty.
 */
public class PushNotificationMessage {
}
