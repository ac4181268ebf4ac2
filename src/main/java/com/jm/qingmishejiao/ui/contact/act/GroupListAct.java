/*
 * Shows the user's groups in a pull-to-refresh list and opens a group chat when a row is tapped.
 * initViewAndUtil builds the request helper, the adapter and the refresh layout, then loads the
 * list once. Each pull-to-refresh repeats the same request. Every response replaces the contents
 * of the shared list and notifies the adapter, so the list and adapter fields must stay the same
 * objects. An EventBus handler reacts to the dissolved-group event.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.contact.util.GroupListUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class GroupListAct extends MyTitleBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<GroupBean> adapter;
    /**
     * Backing list handed to the adapter. It is changed in place rather than reassigned, so the
     * adapter keeps seeing the current rows.
     */
    private List<GroupBean> list = new ArrayList<>();

    private XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    private GroupListUtil groupListUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initViewAndUtil() {
        // The helper must exist before requestGroupList runs at the end of this method.
        groupListUtil=new GroupListUtil(getActivity());
        initRecyclerView();
        initRefreshLayout();
        requestGroupList();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is used. The group request takes no page arguments, so load-more
        // stays off and its callback is empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGroupList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void requestGroupList() {
        // An empty keyword is passed. On success the result is a JSON object whose data array
        // holds the groups.
        groupListUtil.requestGroupList("", new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The refresh indicator is stopped on both success and error, so the spinner never
                // keeps running after a pull.
                RefreshLoadTool.finish(refreshLayout);
                JSONObject jsonObject=(JSONObject)result;
                JSONArray jsonArray=jsonObject.optJSONArray("data");
                List<GroupBean> strings =GsonUtil.gsonToList(jsonArray,GroupBean.class);
                // Clear then addAll replaces the rows, so repeated refreshes do not duplicate
                // groups. For example, 3 groups shown and 2 returned leaves 2 rows.
                list.clear();
                list.addAll(strings);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Object result) {
                super.error(result);
                RefreshLoadTool.finish(refreshLayout);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle(){
        setTitle(true,"群组");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent){
        // Only the dissolve-group event id is acted on; other events are ignored.
        if (messageEvent.getId() == MessageEvent.MY_DISSOLVE_GROUP) {
            xpRefreshLoadUtil.reloadListData();
        }
    }

    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,GroupListAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView(){
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        new LayoutManagerTool.Builder(getActivity(),recyclerView)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        // Reuses the friend row layout, filling its head image and name from the group instead.
        adapter=new BaseRecyclerAdapter<GroupBean>(getActivity(),R.layout.item_friend,list) {
            @Override
            public void convert(ViewHolder holder, final GroupBean bean, int pos) {
                ImageView headView=holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(),bean.getImage(),R.drawable.rc_default_group_portrait,headView);
                holder.setText(R.id.tv_name,bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric group id is turned into the string id that RongIM's group
                        // chat takes; for example, 12 becomes "12".
                        RongIM.getInstance().startGroupChat(getActivity(),bean.getId()+"",bean.getName());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
