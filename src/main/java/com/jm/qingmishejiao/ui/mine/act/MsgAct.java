/*
 * Shows a paged list of like and comment notices on the user's dynamics, loaded by
 * MsgUtil.requestTopicMsgs and paged by XPRefreshLoadUtil, which fills the one list the adapter
 * draws. initViewAndUtil creates the MsgUtil before the dialog and the list because both of their
 * callbacks call it. The clear dialog asks the server to delete every notice and then reloads
 * through the same refresh util. Opening a row marks it read only in memory and redraws the list.
 */
package com.jm.qingmishejiao.ui.mine.act;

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
import com.jm.qingmishejiao.bean.DynamicNoticeBean;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.message.fgm.NoticeFgm;
import com.jm.qingmishejiao.ui.mine.util.MsgUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息: the likes and comments on my dynamics, paged; a row opens the dynamic, the avatar the
 * user. Title-right clears them all.
 */
public class MsgAct extends MyTitleBarActivity {
    /**
     * The pull-to-refresh container that XPRefreshLoadUtil drives for refresh and load-more.
     */
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MsgUtil msgUtil;
    private XPRefreshLoadUtil<DynamicNoticeBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<DynamicNoticeBean> adapter;
    /**
     * The single backing list, shared by reference between the adapter and xpRefreshLoadUtil, so
     * rows loaded by the util appear in the adapter.
     */
    private final List<DynamicNoticeBean> list = new ArrayList<>();
    /**
     * Built once in initDialog; the title's right button only shows it, so the dialog must exist
     * before that button is tapped.
     */
    private PublicHintSelectDialog clearDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initTitle() {
        // The third argument is the right-hand label whose layout gets the click listener below.
        setTitle(true, "消息", "清空");
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.getDialog().show();
            }
        });
    }

    @Override
    public void initViewAndUtil() {
        msgUtil = new MsgUtil(getActivity());
        initDialog();
        initRecyclerView();
    }

    /**
     * Left button only closes the dialog; right closes it, asks the server to delete all notices
     * and reloads the list on success.
     */
    private void initDialog() {
        clearDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                clearDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                clearDialog.getDialog().dismiss();
                // Only success is handled here, so a failed delete leaves the list as it was.
                msgUtil.requestDelmsgs(new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        });
        clearDialog.setContent("确定清空所有消息吗？");
        clearDialog.setLeftContent("取消");
        clearDialog.setRightContent("确定");
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        // Linear layout manager with the item divider drawable between rows.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<DynamicNoticeBean>(getActivity(), R.layout.item_notice, list) {
            @Override
            public void convert(ViewHolder holder, final DynamicNoticeBean bean, int position) {
                GlideUtil.loadImage(getActivity(), bean.getAvatar(), holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, bean.getNick());
                // isRead 0 shows the unread dot; any other value hides it.
                holder.getView(R.id.v_unread).setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
                // Type 0 is a like, any other a comment, whose text shows under it.
                if (bean.getType() == 0) {
                    holder.setText(R.id.tv_zan, "点赞了你的动态");
                    holder.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_zan, "评论了你的动态");
                    holder.setText(R.id.tv_comment, bean.getMessage());
                    holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                }
                // The time text comes from NoticeFgm's shared helper, so both screens format it
                // the same way.
                holder.setText(R.id.tv_time, NoticeFgm.getDynaimcTime(bean.getCreateTime()));
                ImageView ivContent = holder.getView(R.id.iv_content);
                // Only a null image hides the thumbnail; an empty string still goes to Glide with
                // the view left visible.
                if (bean.getImage() != null) {
                    GlideUtil.loadImage(getActivity(), bean.getImage(), ivContent);
                    ivContent.setVisibility(View.VISIBLE);
                } else {
                    ivContent.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_content, bean.getContent());
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The avatar opens the home page of the user who liked or commented, by
                        // userId.
                        PersonalHomePageAct.actionStart(getActivity(), bean.getUserId());
                    }
                });
                holder.getView(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dynamic is opened by topicId, then the bean is set read and the
                        // whole list redrawn so the dot goes; the server is not told here.
                        DynamicsInfoAct.actionStart(getActivity(), bean.getTopicId());
                        bean.setIsRead(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Hands the shared list, the adapter and a page fetcher to the util, which calls
        // httpListRecord with the page and page size it wants.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                msgUtil.requestTopicMsgs(page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The response's "data" object goes to refreshListData, which parses it as
                        // DynamicNoticeBean rows into the shared list.
                        xpRefreshLoadUtil.refreshListData(((JSONObject) result).optJSONObject("data"), DynamicNoticeBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        super.error(result);
                        // Stopping here too keeps the refresh or load-more spinner from running on
                        // after a failed request.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MsgAct.class);
    }
}
