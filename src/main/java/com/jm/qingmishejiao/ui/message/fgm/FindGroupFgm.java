package com.jm.qingmishejiao.ui.message.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.FindGroupBean;
import com.jm.qingmishejiao.ui.message.act.ApplyJoinGroupAct;
import com.jm.qingmishejiao.ui.message.util.FindGroupUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindGroupFgm extends MyTitleBarFragment {
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private String keyword = "";
    private int type;
    FindGroupUtil findGroupUtil;
    Unbinder unbinder;
    List<FindGroupBean> dataList = new ArrayList<>();
    BaseRecyclerAdapter<FindGroupBean> adapter = null;
    XPRefreshLoadUtil<FindGroupBean> xpRefreshLoadUtil = null;

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        findGroupUtil = new FindGroupUtil(getContext());
        initRecycelrView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type", type);
    }

    private void initRecycelrView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getContext(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<FindGroupBean>(getContext(), R.layout.item_find_group, dataList) {
            @Override
            public void convert(ViewHolder holder, FindGroupBean findGroupBean, int position) {
                GlideUtil.loadImage(getContext(), findGroupBean.getImage(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_group_name, findGroupBean.getName());
                if(findGroupBean.isIsExist()){
                    holder.setText(R.id.btn_join, "已加入");
                }else {
                    holder.setText(R.id.btn_join, "加入");
                }
                holder.getView(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!findGroupBean.isIsExist()){
                            ApplyJoinGroupAct.actionStart(getContext(), findGroupBean.getId());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                if (type==0){
                    requestRecommendGroup(keyword, page, pageSize);
                }else {
                    requestHotGroup(keyword, page, pageSize);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_find_group;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestRecommendGroup(String keyword, int page, int pageSize) {
        findGroupUtil.requestRecommendGroup(keyword, MyApplication.longitude, MyApplication.latitude, page, pageSize, new RequestCallBack() {
            @Override
            public void success(Object response) {
                xpRefreshLoadUtil.refreshListData((JSONObject) response, FindGroupBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object response) {
                super.error(response);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestHotGroup(String keyword, int page, int pageSize) {
        findGroupUtil.requestHotGroup(keyword, MyApplication.longitude, MyApplication.latitude, page, pageSize, new RequestCallBack() {
            @Override
            public void success(Object response) {
                xpRefreshLoadUtil.refreshListData((JSONObject) response, FindGroupBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object response) {
                xpRefreshLoadUtil.stopRefreshLoad();
                super.error(response);
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        if (editSearch.getText().toString()==null){
            keyword = "";
        }else {
            keyword = editSearch.getText().toString();
        }
        xpRefreshLoadUtil.reloadListData();
    }

    @Override
    public void initNetLink() {
    }
}
