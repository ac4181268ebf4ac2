/*
 * Shows a paged, pull-to-refresh list of system pushes, and tapping one opens PushDetilAct.
 * initViewAndUtil creates the SystemMessageUtil request helper and then builds the list.
 * XPRefreshLoadUtil calls back with a page and row count, and the helper fetches that page. The
 * JSON reply is loaded through the util, which shares dataList with the adapter. An empty result
 * shows iv_null, and a SYSTEM_PUSH_ZAN event makes the paging util reload the list.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.SystemPush;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.SystemMessageUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 系统推送列表
 */

public class SystemPushAct extends MyTitleBarActivity {
    SystemMessageUtil systemMessageUtil;

    @BindView(R.id.rv_push)
    RecyclerView rvPush;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    XPRefreshLoadUtil<SystemPush> xpRefreshLoadUtil;
    /**
     * Shared by the adapter and the paging util; the empty-state check reads its size after each
     * successful load.
     */
    List<SystemPush> dataList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_system_push;
    }

    @Override
    public void initViewAndUtil() {
        systemMessageUtil = new SystemMessageUtil(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);

        new LayoutManagerTool.Builder(this, rvPush).divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7)).build().linearLayoutMgr();
        // Each row shows the push's creation time, title and account, and a tap passes that
        // SystemPush to PushDetilAct.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<SystemPush>(this, R.layout.item_push, dataList) {
            @Override
            public void convert(ViewHolder holder, SystemPush systemPush, int position) {
                holder.setText(R.id.tv_time, systemPush.getCreateTime());
                holder.setText(R.id.tv_content, systemPush.getTitle());
                holder.setText(R.id.tv_pushman, systemPush.getAccount());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushDetilAct.actionStart(getActivity(), systemPush);
                    }
                });
            }
        };

        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                // Arguments go as rows then page, opposite to the callback's order.
                systemMessageUtil.httpSystemPush(rows, page, new RequestCallBack() {
                    @Override
                    public void success(Object bean) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) bean, SystemPush.class);
                        // Checked after refreshListData so the size reflects the page just loaded.
                        // For example, an empty first page leaves size 0 and shows iv_null; any
                        // rows hide it.
                        if (dataList.size() > 0) {
                            ivNull.setVisibility(View.GONE);
                        } else {
                            ivNull.setVisibility(View.VISIBLE);
                        }
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object bean) {
                        super.error(bean);
                        // On error iv_null keeps its previous visibility; only the refresh or load
                        // state is ended.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        // The adapter is attached after paging has started, and it reads the same dataList.
        rvPush.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {

    }
    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_system_push));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SystemPushAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // The base handling runs first. Only SYSTEM_PUSH_ZAN triggers a reload; other event ids
        // are ignored here.
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.SYSTEM_PUSH_ZAN) {
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
