// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Draws one kind of item of a kit list.
 */
public interface IContainerItemProvider<T> {

    /** A new item view; the list recycles it for items of the same provider. */
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /**
     * Draws the bubble of one message class (named by the subclass's @ProviderTag) in the
     * conversation screen and gives its one-line summary for the conversation list. Registered
     * with RongIM.registerMessageTemplate.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        /** A tap on the bubble (when the conversation click listener did not take it). */
        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /**
         * A long press on the bubble (when the conversation click listener did not take it): by
         * default the message menu (delete, more = multi-select); override with nothing to have no
         * menu.
         */
        public void onItemLongClick(View view, int position, K content, UIMessage message) {
            view.showContextMenu();
        }
    }
}
