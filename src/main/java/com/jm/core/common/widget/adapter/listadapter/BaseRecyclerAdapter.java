/*
 * Adapts a list to a RecyclerView with one item layout. onCreateViewHolder inflates that layout
 * into a ViewHolder, onBindViewHolder passes the item at each position to the subclass's convert,
 * and getItemCount reads the list's size on every call.
 */
package com.jm.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jm.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over one item layout and a list the caller owns: after changing the list
 * the caller calls notifyDataSetChanged. Subclasses fill each item in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public BaseRecyclerAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only runs for positions below getItemCount, so a null list, which counts as 0 items,
        // never reaches data.get.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
