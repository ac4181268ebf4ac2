/*
 * A Builder collects the RecyclerView, divider, scroll flag, span count, orientation and gap, and
 * build() fixes them in a tool. Its linearLayoutMgr or gridLayoutMgr call installs a layout
 * manager and item decorations. Both managers override the scroll checks, so canScroll false stops
 * scrolling while keeping the layout. Decorations are added on each call, not replaced.
 */
package com.jm.core.common.tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a layout manager on a RecyclerView, with an optional divider, grid spacing and scrolling
 * switched off (for lists inside a scrolling parent). Made with {@link Builder}.
 */
public class LayoutManagerTool {

    private final Context context;
    private final RecyclerView recyclerView;
    private final Drawable divider;
    private final boolean canScroll;
    /**
     * The span count, used only by the grid manager and its spacing decoration.
     */
    private final int size;
    private final int orientation;
    private final int space;

    private LayoutManagerTool(Builder builder) {
        this.context = builder.context;
        this.recyclerView = builder.recyclerView;
        this.divider = builder.divider;
        this.canScroll = builder.canScroll;
        this.size = builder.size;
        this.orientation = builder.orientation;
        this.space = builder.space;
    }

    /**
     * A LinearLayoutManager in the builder's orientation, set on the RecyclerView with the
     * divider between items.
     */
    public LinearLayoutManager linearLayoutMgr() {
        LinearLayoutManager manager = new LinearLayoutManager(context, orientation, false) {
            @Override
            public boolean canScrollVertically() {
                // super still decides by orientation, so a vertical list never scrolls
                // horizontally, whatever canScroll is.
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        recyclerView.setLayoutManager(manager);
        // LinearLayoutManager and DividerItemDecoration share orientation values (0 horizontal, 1
        // vertical), so one value serves both.
        addDecorations(orientation);
        return manager;
    }

    /**
     * A GridLayoutManager of size columns (rows when horizontal), set on the RecyclerView with the
     * divider and the spacing between cells.
     */
    public GridLayoutManager gridLayoutMgr() {
        GridLayoutManager manager = new GridLayoutManager(context, size, orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        recyclerView.setLayoutManager(manager);
        addDecorations(orientation);
        if (space > 0) {
            recyclerView.addItemDecoration(new GridSpaceDecoration(size, space));
        }
        return manager;
    }

    private void addDecorations(int orientation) {
        if (!canScroll) {
            // This keeps the list out of a parent's nested scrolling when it cannot scroll itself.
            recyclerView.setNestedScrollingEnabled(false);
        }
        if (divider != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
            decoration.setDrawable(divider);
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Even gaps between grid cells, none at the outer edges.
     */
    private static class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int space;

        GridSpaceDecoration(int spanCount, int space) {
            this.spanCount = spanCount;
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // An item without an adapter position (NO_POSITION, -1) keeps zero offsets.
            if (position < 0) {
                return;
            }
            // This assumes each item takes one span and rows fill in order. With spanCount 3,
            // position 4 is column 1.
            int column = position % spanCount;
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // In a horizontal grid a span is a row, so the split gap goes to top and bottom,
                // and later columns get the gap on their left.
                outRect.top = column * space / spanCount;
                outRect.bottom = space - (column + 1) * space / spanCount;
                if (position >= spanCount) {
                    outRect.left = space;
                }
                return;
            }
            // With 3 spans and space 30, columns get left/right of 0/20, 10/10 and 20/0. Each
            // inner gap sums to 30, and the outer edges get none.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Only items past the first row get a top gap, so the first row sits flush with the
            // top edge.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private Drawable divider;
        private boolean canScroll = true;
        private int size = 1;
        private int orientation = LinearLayoutManager.VERTICAL;
        private int space;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Drawn between items.
         */
        public Builder divider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public Builder canScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        /**
         * Span count of the grid.
         */
        public Builder size(int size) {
            // Values below 1 become 1, so the grid and the modulo in the spacing decoration always
            // get a positive span count.
            this.size = size > 0 ? size : 1;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Gap between grid cells, in pixels.
         */
        public Builder space(int space) {
            this.space = space;
            return this;
        }

        public LayoutManagerTool build() {
            return new LayoutManagerTool(this);
        }
    }
}
