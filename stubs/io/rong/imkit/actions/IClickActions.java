// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/**
 * A button of the conversation screen's multi-select bar (see
 * ConversationFragment.getMoreClickActions); onClick gets the ConversationFragment, whose
 * getCheckedMessages() are the selection.
 */
public interface IClickActions {
    Drawable obtainDrawable(Context context);

    void onClick(Fragment fragment);
}
