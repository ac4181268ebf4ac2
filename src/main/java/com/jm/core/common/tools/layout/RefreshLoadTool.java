package com.jm.core.common.tools.layout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wires a SmartRefreshLayout's pull-to-refresh and load-more to one listener, and stops both
 * indicators again. Whether each gesture is on is left to the layout (setEnableRefresh /
 * setEnableLoadmore).
 */
public class RefreshLoadTool {

    private RefreshLoadTool() {
    }

    public static void initRefreshLoad(SmartRefreshLayout refreshLayout, final RefreshLoadListener listener) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (listener != null) {
                    listener.onRefresh(refreshlayout);
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (listener != null) {
                    listener.onLoadMore(refreshlayout);
                }
            }
        });
    }

    /** Ends a running refresh and a running load-more. */
    public static void finish(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    public interface RefreshLoadListener {

        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }
}
