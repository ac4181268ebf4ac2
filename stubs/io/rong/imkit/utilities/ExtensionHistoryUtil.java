// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.utilities;

import android.content.Context;

/**
 * Remembers, per user, the page an emoticon tab was last on.
 */
public class ExtensionHistoryUtil {
    private static final String PREFERENCES = "RongExtension";

    public static void setEmojiPosition(Context context, String userId, int position) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(userId + "_emoji_position", position).apply();
    }

    /** 0 when nothing was remembered. */
    public static int getEmojiPosition(Context context, String userId) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(userId + "_emoji_position", 0);
    }
}
