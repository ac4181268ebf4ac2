/*
 * Shows one account's groups as a list of rows, each with a name and an image, inside a
 * pull-to-refresh layout with the title bar hidden. initData stores the account id from the
 * arguments. initViewAndUtil creates the request helper and then sets up the list. Each refresh or
 * load that XPRefreshLoadUtil starts calls PersonalHomeUtil.httpGetGroupList for that account, and
 * the response's "data" array is parsed into GroupBean objects that fill groupList, the list the
 * adapter draws from. ButterKnife binds the two views in onCreateView and releases them in
 * onDestroyView.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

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
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.GroupBean;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupFgm extends MyTitleBarFragment {
    /**
     * Created in initViewAndUtil before initRecycelrView runs, because the load callback built
     * there uses it for every request.
     */
    PersonalHomeUtil personalHomeUtil;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * The load callback reads this field each time it runs, not when the callback is created, so
     * it sends whatever value initData last stored.
     */
    private long accountId;
    XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    /**
     * The adapter and the load callback share this one list; the callback changes its contents in
     * place, so the adapter's reference stays valid and notifyDataSetChanged is enough to show new
     * rows.
     */
    List<GroupBean> groupList = new ArrayList<>();

    @Override
    public void initViewAndUtil(View viewRoot) {
        personalHomeUtil = new PersonalHomeUtil(getContext());
        initRecycelrView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getLong returns 0 when the "accountId" key is absent, so that account id is then
        // sent with each request.
        accountId = bundle.getLong("accountId");
    }

    /**
     * 设置IRecycelrView
     */
    private void initRecycelrView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getContext(), rvGroup)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7));
        builder.build().linearLayoutMgr();
        BaseRecyclerAdapter<GroupBean> adapter = new BaseRecyclerAdapter<GroupBean>(getContext(), R.layout.item_group, groupList) {
            @Override
            public void convert(ViewHolder holder, GroupBean groupBean, int position) {
                holder.setText(R.id.tv_name, groupBean.getName());
                GlideUtil.loadImage(GroupFgm.this.getContext(), groupBean.getImage(), (ImageView) holder.getView(R.id.iv_head));
            }
        };
        rvGroup.setAdapter(adapter);
        // The page and limit values are not passed on: every load asks for the account's groups
        // with an empty string as the second argument.
        xpRefreshLoadUtil.startRefresh(groupList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {

            @Override
            public void httpListRecord(int page, int limit) {
                personalHomeUtil.httpGetGroupList(accountId, "", new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject json = (JSONObject) data;
                        // Parses the response's "data" array, through its JSON text, into a list
                        // of GroupBean objects.
                        List<GroupBean> list = GsonUtil.gsonToList(json.optJSONArray("data").toString(), GroupBean.class);
                        // The list comes whole on every load, so it replaces what groupList held.
                        groupList.clear();
                        groupList.addAll(list);
                        adapter.notifyDataSetChanged();
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object msg) {
                        super.error(msg);
                        // Stopping the refresh state on failure as well keeps the refresh or load
                        // indicator from staying active after a failed request.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv_group and smartRefresh_layout in the view that super.onCreateView returned, and
        // keeps the Unbinder so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        unbinder.unbind();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_group;
    }

}
