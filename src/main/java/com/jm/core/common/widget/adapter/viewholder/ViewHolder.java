/*
 * Wraps one item view. getView looks up each id with findViewById once and keeps the result in a
 * SparseArray, so later binds of the same recycled holder reuse it. The setters are built on
 * getView and return the holder, so calls can be chained.
 */
package com.jm.core.common.widget.adapter.viewholder;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Item holder of BaseRecyclerAdapter: finds the item's views by id (cached) and sets them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to found view for this holder only; a missing id is not stored, so it is
     * searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item view with that id, typed as the caller needs; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // The cast is unchecked: asking for the wrong view type throws ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public View getRootView() {
        return itemView;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        // getView returns null for an id not in the item, so this line, like the other setters,
        // throws NullPointerException for such an id.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnRootClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
