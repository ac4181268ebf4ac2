package com.jm.qingmishejiao.utils.xp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list over a SmartRefreshLayout. startRefresh asks for page 1 at once; pull-to-refresh
 * asks for page 1 again and load-more for the page after the last one that came back. Each ask
 * goes to RefreshLoadCallBack.httpListRecord(page, pageSize); the caller hands the reply to
 * refreshListData, which replaces the rows for page 1 and appends them for later pages, in the
 * list and adapter given to startRefresh. stopRefreshLoad ends the layout's indicators.
 */
public class XPRefreshLoadUtil<T> {

    /** Rows asked for per page. */
    public static final int PAGE_SIZE = 10;

    private final SmartRefreshLayout refreshLayout;
    private List<T> list;
    private RecyclerView.Adapter adapter;
    private RefreshLoadCallBack callBack;
    /** The page of the last ask, which the next reply belongs to. */
    private int requestPage = 1;
    /** The last page that came back with rows (0 before any). */
    private int loadedPage;

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** Takes over the layout's refresh and load-more and asks for the first page. */
    public void startRefresh(List<T> list, RecyclerView.Adapter adapter, RefreshLoadCallBack callBack) {
        this.list = list;
        this.adapter = adapter;
        this.callBack = callBack;
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                request(1);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                request(loadedPage + 1);
            }
        });
        request(1);
    }

    private void request(int page) {
        requestPage = page;
        if (callBack != null) {
            callBack.httpListRecord(page, PAGE_SIZE);
        }
    }

    /**
     * Reads the rows of one reply as beans of clazz: the array under "list", else under "data",
     * else inside the object under "data" or "page" (so a whole reply, its data or its page all
     * work). Page 1 replaces the rows, a later page adds to them. A page shorter than PAGE_SIZE
     * is the last; a longer one means the server sent the whole list, so load-more stops too.
     */
    public void refreshListData(JSONObject jsonObject, Class<?> clazz) {
        if (list == null) {
            return;
        }
        JSONArray array = findList(jsonObject);
        List<T> rows = new ArrayList<>();
        if (array != null) {
            List<T> parsed = new Gson().fromJson(array.toString(),
                    TypeToken.getParameterized(List.class, clazz).getType());
            if (parsed != null) {
                rows.addAll(parsed);
            }
        }
        if (requestPage <= 1) {
            list.clear();
            loadedPage = 1;
        } else if (!rows.isEmpty()) {
            loadedPage = requestPage;
        }
        list.addAll(rows);
        refreshLayout.setLoadmoreFinished(rows.size() != PAGE_SIZE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static JSONArray findList(JSONObject object) {
        if (object == null) {
            return null;
        }
        JSONArray array = object.optJSONArray("list");
        if (array == null) {
            array = object.optJSONArray("data");
        }
        if (array == null) {
            array = findList(object.optJSONObject("data"));
        }
        if (array == null) {
            array = findList(object.optJSONObject("page"));
        }
        return array;
    }

    /** Ends the layout's refresh and load-more indicators. */
    public void stopRefreshLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Asks for page 1 again (after a filter or a row changed). Before startRefresh there is no
     * callback, so the layout's own refresh listener is started instead.
     */
    public void reloadListData() {
        if (callBack != null) {
            refreshLayout.setLoadmoreFinished(false);
            request(1);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public interface RefreshLoadCallBack {
        void httpListRecord(int page, int pageSize);
    }
}
