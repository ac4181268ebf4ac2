// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * The multi-select bar's delete button: deletes the checked messages and leaves the state.
 */
public class DeleteClickActions implements IClickActions {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_menu_delete);
    }

    @Override
    public void onClick(Fragment fragment) {
        ConversationFragment conversationFragment = (ConversationFragment) fragment;
        List<Message> messages = conversationFragment.getCheckedMessages();
        int[] ids = new int[messages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = messages.get(i).getMessageId();
        }
        if (ids.length > 0) {
            RongIM.getInstance().deleteMessages(ids);
        }
        conversationFragment.resetMoreActionState();
    }
}
