/*
 * Shows a paged, pull-to-refresh list of team members, filling each row with a nickname and an
 * avatar. ButterKnife binds the views in onCreateView and releases them in onDestroyView. The
 * "type" argument from the fragment's bundle is stored and sent with every page request.
 * initRecyclerView hands one list to both the adapter and the refresh helper, and the helper calls
 * back with a page index and size whenever it needs data. Each response is parsed into
 * AddFriendBean rows, and the refresh or load indicator is stopped on both success and error.
 */
package com.jm.qingmishejiao.ui.mine.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.AddFriendBean;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LeagueMemberFgm extends MyTitleBarFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set from the bundle in initData and read again inside each page request, so the request
     * sends whatever value is current when it runs.
     */
    private int type;

    /**
     * The adapter and the refresh helper both receive this same instance. Assigning a new list to
     * this field would leave them holding different data.
     */
    private List<AddFriendBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<AddFriendBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<AddFriendBean> adapter;

    AuthenticUtil authenticUtil;

    @Override
    public void initViewAndUtil(View view) {
        authenticUtil = new AuthenticUtil(getContext());
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // bundle must be non-null here; getInt returns 0 when the "type" key is absent.
        type = bundle.getInt("type");
    }

    @Override
    public void initNetLink() {
    }


    /**
     * Uses recyclerView and refreshLayout, so it must run after ButterKnife has bound them.
     */
    private void initRecyclerView() {
        //下拉刷新的工具类
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), refreshLayout);

        //设置RecyclerView的管理器
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<AddFriendBean>(getContext(), R.layout.item_invite_friends, list) {
            @Override
            public void convert(ViewHolder holder, AddFriendBean addFriendBean, int position) {
                holder.setText(R.id.tv_name, addFriendBean.getNick());
                GlideUtil.loadImage(LeagueMemberFgm.this.getContext(), addFriendBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
            }
        };
        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(final int pageIndex, int pageSize) {
                // pageSize is passed before pageIndex, the reverse of the order in which the
                // callback receives them.
                authenticUtil.httpMyTeamMember(type, pageSize, pageIndex, new RequestCallBack() {
                    @Override
                    public void success(Object info) {
                        // info is cast to JSONObject, so success must deliver the raw response
                        // object or this cast fails.
                        xpRefreshLoadUtil.refreshListData((JSONObject) info, AddFriendBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object info) {
                        super.error(info);
                        // Stopping here as well keeps the indicator from staying visible after a
                        // failed page.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }


    @Override
    protected int layoutResID() {
        return R.layout.fragment_league_member;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView because that call supplies the view being
        // bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references so they do not outlive the view.
        unbinder.unbind();
    }
}
