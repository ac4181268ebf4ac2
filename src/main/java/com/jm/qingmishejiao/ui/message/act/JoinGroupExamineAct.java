/*
 * Shows a join-group tip message for review: the inviter's head, nick, reason and invite count,
 * plus a five-column grid of the invited users, and lets the viewer confirm it. initData takes the
 * message from the launch bundle and initViewAndUtil draws it through fillView, so the message
 * must be read before the views are filled. A confirmation is sent only while the message state is
 * 0. A success sets state 1, redraws the screen and closes it, and a message already in state 1
 * shows a confirmed button.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.Users;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.rongMsg.JoinGroupTipMessage;

import java.util.List;

/**
 * The tip message is the only source of what is shown; usersList is taken from it and backs the
 * grid adapter.
 */
public class JoinGroupExamineAct extends MyTitleBarActivity {
    XPGroupModuleUtil xpGroupModuleUtil;
    @BindView(R.id.iv_head)
    MyCircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    JoinGroupTipMessage joinGroupTipMessage;
    List<Users> usersList;
    BaseRecyclerAdapter<Users> adapter;

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        fillView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read under the same key that actionStart writes.
        joinGroupTipMessage = savedInstanceState.getParcelable("joinGroupTipMessage");
    }

    private void fillView() {
        // With no message nothing is drawn and the grid is never set up.
        if (joinGroupTipMessage == null) return;
        usersList = joinGroupTipMessage.getUser();
        GlideUtil.loadImage(this, joinGroupTipMessage.getHead(), ivHead);
        tvName.setText(joinGroupTipMessage.getNick());
        tvNum.setText("邀请" + joinGroupTipMessage.getNumber() + "位好友加入群聊");
        if (joinGroupTipMessage != null) {
            tvContent.setText(joinGroupTipMessage.getReason());
            tvContent.setVisibility(View.VISIBLE);
        }
        // State 1 marks the request as confirmed, which changes the button's text and color;
        // onViewClicked will not send it again.
        if (joinGroupTipMessage.getState() == 1) {
            btnConfirm.setText("已确认");
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.colorFFB1B7));
        }
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, "入群审核");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_join_group_examine;
    }

    public static void actionStart(Context activity, JoinGroupTipMessage joinGroupTipMessage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("joinGroupTipMessage", joinGroupTipMessage);
        IntentUtil.intentToActivity(activity, JoinGroupExamineAct.class, bundle);
    }

    private void initRecyclerView() {
        LayoutManagerTool managerTool = new LayoutManagerTool.Builder(this, recyclerview)
                .size(5).build();
        managerTool.gridLayoutMgr();
        // The adapter renders usersList straight from the message and is rebuilt every time
        // fillView runs.
        adapter = new BaseRecyclerAdapter<Users>(this, R.layout.item_joingroup_examine, usersList) {

            @Override
            public void convert(ViewHolder holder, Users bean, int position) {
                GlideUtil.loadImage(getActivity(), bean.getUserHead(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, bean.getNick());
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only state 0 sends the confirmation, so a message already confirmed is not sent
                // twice.
                if (joinGroupTipMessage.getState()==0){
                    confirmJoinGroup();
                }
                break;
        }
    }

    /**
     * 确认入群请求
     */
    private void confirmJoinGroup() {
        // Sends the invited users' ids as one comma-separated string, together with the group id.
        xpGroupModuleUtil.httpGetGroupRequst(getSessionId(), getUserIds(joinGroupTipMessage.getUser()), joinGroupTipMessage.getGroupId(), new RequestCallBack() {
            @Override
            public void success(Object t) {
                // The local state change updates the button through fillView before finish closes
                // the screen.
                joinGroupTipMessage.setState(1);
                fillView();
                finish();
            }
        });
    }

    /**
     * Joins the user ids with commas and drops the last character: ids 3 and 7 build "3,7," and
     * return "3,7". The list must not be empty, since the trim always removes one character.
     */
    private String getUserIds(List<Users> userIds) {
        String uids = "";
        for (Users usersBeam : userIds) {
            uids += usersBeam.getUserId() + ",";
        }
        return uids.substring(0, uids.length() - 1);
    }

}
