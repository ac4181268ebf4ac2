/*
 * Shows a paged list of topics in a RecyclerView driven by XPRefreshLoadUtil. That utility calls
 * httpListRecord with a page and page size and feeds each JSON answer into list. The type argument
 * chooses the hot request when it equals HOT and the other request for any other value. Each row
 * binds the author, text, images and video; the heart sends a like request and the row opens
 * DynamicsInfoAct. Like results, deletions and reload requests come back as MessageEvents, which
 * edit the same list and redraw it. The row state therefore follows the event, not the click.
 */
package com.jm.qingmishejiao.ui.circle.act;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈列表: the hot feed (type HOT) or the friends' feed (type FRIEND, CircleOfFriendsAct's
 * "type" argument), paged with pull-to-refresh. A row opens the dynamic; the heart likes it.
 */
public class CircleOfFriendsFgm extends MyTitleBarFragment {

    /**
     * Compared only against type. Any value other than HOT takes the friends' request in
     * httpListRecord.
     */
    public static final int HOT = 543;
    public static final int FRIEND = 65;

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private int type;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * The same list object is handed to both the adapter and XPRefreshLoadUtil. The event handlers
     * edit it in place and then redraw.
     */
    private final List<TopicBean> list = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_circle_of_friends;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when "type" is missing. 0 is not HOT, so the friends' feed loads.
        type = bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        // Built before initRecyclerView, because the load callback set up there calls it.
        circleOfFriendsUtil = new CircleOfFriendsUtil(getContext());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Needs smartRefreshLayout, which ButterKnife binds in onCreateView.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TopicBean>(getContext(), R.layout.item_dynamic, list) {
            @Override
            public void convert(ViewHolder holder, final TopicBean topicBean, int position) {
                UserBean userBean = topicBean.getUserBean();
                // The author's head and nick are set only when the topic carries a user.
                if (userBean != null) {
                    GlideUtil.loadImage(getActivity(), userBean.getAvatar(), holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_nick, userBean.getNick());
                }
                holder.setText(R.id.tv_time, topicBean.getCreateTime());
                holder.setText(R.id.tv_content, topicBean.getContent());
                // Set on every bind because a recycled holder may have hidden it.
                holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                TopicUtil.initChildRecycler(getActivity(), holder.getView(R.id.recyclerView), topicBean.getImages(), holder.getView(R.id.iv_one_image));
                TopicUtil.initChildVideo(getActivity(), holder.getView(R.id.videoplayer), holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());
                CheckBox cbZan = holder.getView(R.id.cb_zan);
                // Shows the list's state. A click flips the box at once, and the CLICK_ZAN event
                // later sets every matching row from the server's answer.
                cbZan.setChecked(topicBean.isZan());
                cbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(topicBean);
                    }
                });
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // startRefresh is given the list and adapter, and calls httpListRecord for each page it
        // wants.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                RequestCallBack callBack = new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The answer is taken as a JSONObject and turned into TopicBean rows for
                        // the requested page.
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, TopicBean.class);
                        // The refresh or load animation is stopped after success and after error
                        // alike, so it never stays running.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        // Keeps the base error handling before stopping the animation.
                        super.error(result);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                };
                if (type == HOT) {
                    circleOfFriendsUtil.requestHotTopicList(page, pageSize, callBack);
                } else {
                    circleOfFriendsUtil.requestTopicList(page, pageSize, callBack);
                }
            }
        });
    }

    //点赞
    private void topicZan(final TopicBean topicBean) {
        // The result is not applied here. It is broadcast as CLICK_ZAN with the topic id, so this
        // list and any other receiver update from the same event.
        circleOfFriendsUtil.requestTopicZan(topicBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                // A null result stays null through the cast.
                postEvent(MessageEvent.CLICK_ZAN, (ZanBean) result, topicBean.getId());
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class inflates the view. The @BindView fields stay null until this
        // line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. They must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // message[0] holds the like result and message[1] the topic id, in the order topicZan
        // posts them.
        if (messageEvent.getId() == MessageEvent.CLICK_ZAN) {
            // A ZanBean means liked, null means the like was taken back.
            boolean zan = messageEvent.getMessage()[0] != null;
            // Unboxes the Long that topicZan posted.
            long topicId = (long) messageEvent.getMessage()[1];
            // Every row with that id is updated, and the whole list is then redrawn.
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    topicBean.setZan(zan);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == MessageEvent.DELETE_TOPIC) {
            long topicId = (long) messageEvent.getMessage()[0];
            // Iterator.remove allows deleting during the walk without
            // ConcurrentModificationException. Every row with the id is removed.
            Iterator<TopicBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == topicId) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (messageEvent.getId() == MessageEvent.REFRESH_TOPIC_LIST) {
            // The reload is handed to XPRefreshLoadUtil, which requests the list again through
            // httpListRecord.
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
