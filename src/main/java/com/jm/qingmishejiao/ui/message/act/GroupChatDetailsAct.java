/*
 * Shows and edits the settings of one chat group, identified by the group id placed in the launch
 * bundle by actionStart. initData makes three independent async calls: group details and then the
 * member list from the server, plus the pinned and do-not-disturb state from the RongIM
 * conversation. Each call fills its own views, so they may finish in any order. The details
 * response sets isGroupMaster, which the click handlers read to choose between owner actions and
 * read-only dialogs. Add and remove member events on EventBus re-run initData, and a new avatar
 * picked through PhotoUtil is uploaded in onActivityResult.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.GroupUsersBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;
import com.jm.qingmishejiao.widget.dialog.PublicSucceedDialog;
import com.jm.qingmishejiao.widget.dialog.PublicYesOrNoDialog;
import com.jm.qingmishejiao.widget.dialog.SelectPhotoDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupChatDetailsAct extends MyTitleBarActivity {
    @BindView(R.id.iv_groupHead)
    CircleImageView ivGroupHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_group_member)
    TextView tvGroupMember;
    @BindView(R.id.recyclerView_headList)
    NoScrollRecyclerView recyclerViewHeadList;
    @BindView(R.id.tv_notice_setting)
    TextView tvNoticeSetting;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_group_notice)
    LinearLayout llGroupNotice;
    @BindView(R.id.tv_dissolve_group)
    TextView tvDissolveGroup;
    @BindView(R.id.ll_search_chat_Record)
    LinearLayout llSearchChatRecord;
    @BindView(R.id.ll_chat_record)
    LinearLayout llChatRecord;
    @BindView(R.id.tv_is_hint)
    TextView tvIsHint;
    @BindView(R.id.tv_is_top)
    TextView tvIsTop;
    /**
     * Kept from initIntent; only the group id is read out of them.
     */
    private Intent intent;
    private Bundle bundle;
    @Override
    protected int layoutResID() {
        return R.layout.activity_group_chat_details;
    }

    /**
     * Raw member list parsed from the last member response; dataList is the copy the grid shows,
     * with two action entries appended.
     */
    private List<GroupUsersBean> groupUsersBeanList;
    private ArrayList<GroupUsersBean> dataList;
    /**
     * Replaced by a new adapter each time the member list loads, so it always wraps the current
     * dataList.
     */
    private BaseRecyclerAdapter<GroupUsersBean> adapter;
    private GridLayoutManager layoutManager;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Created in initViewAndUtil; every server call in this screen goes through it.
     */
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * Null until the details request succeeds, which is why clickGroupNotice checks it before use.
     */
    private GroupDetailsBean groupDetailsBean;


    private PhotoUtil photoUtil;

    /**
     * 群组的id
     */
    private long groupId;
    /**
     * 消息提醒
     */
    private boolean isHint = false;
    /**
     * 聊天置顶
     */
    private boolean isTop = false;
    /**
     *群主或者非群主角色
     */
    private boolean isGroupMaster = false;

    @Override
    protected void initTitle() {
        // The member count is not known yet, so the title starts with 0 and is formatted again
        // with getNum() once the details load.
        setTitle(true,String.format(getString(R.string.title_group_member),0));
    }

    @Override
    public void initViewAndUtil() {
        // initData depends on groupId, xpGroupModuleUtil and dataList, all set here, so this must
        // run before initNetLink.
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        dataList = new ArrayList<GroupUsersBean>();
        photoUtil = new PhotoUtil(this);
    }

    @Override
    public void initNetLink() {
        initData();
    }



    /**
     * Puts the id under "groupId", the key initIntent reads back.
     */
    public static void actionStart(Context context, long groupId){
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, GroupChatDetailsAct.class, bundle);
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // Bundle.getLong returns 0 when the key is absent, so a launch that bypasses actionStart
        // queries group 0.
        groupId = bundle.getLong("groupId");
    }

    private void initData() {
        // Fires the details request, then the member request from inside its success callback,
        // while the two RongIM queries below run at the same time without waiting.
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object o) {
                groupDetailsBean = (GroupDetailsBean) o;
                // The current user owns the group when the details' userId equals the logged-in
                // user's id; this flag then drives the button text here and the owner-only paths
                // elsewhere.
                if (groupDetailsBean.getUserId() == UserData.getInstance().getId()){
                    isGroupMaster = true;
                }else {
                    isGroupMaster = false;
                }
                /*群主则是 解散群聊，非群主则为退出群聊*/
                if (isGroupMaster){
                    tvDissolveGroup.setText(R.string.tv_group_disband);
                } else {
                    tvDissolveGroup.setText(R.string.tv_group_exit);
                }
                //群名
                if (groupDetailsBean.getName() != null){
                    tvName.setText(groupDetailsBean.getName());
                }
                //群头像
                if (groupDetailsBean.getImage() != null){
                    GlideUtil.loadImage(GroupChatDetailsAct.this,
                            groupDetailsBean.getImage(),ivGroupHead);
                }
                //群公告
                if (groupDetailsBean.getNotice()!= null){
                    // With a notice present the prompt goes INVISIBLE, which keeps its space, and
                    // the notice text is shown; with no notice the notice view goes GONE instead.
                    tvNoticeSetting.setVisibility(View.INVISIBLE);
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(groupDetailsBean.getNotice());
                }else {
                    tvNoticeSetting.setVisibility(View.VISIBLE);
                    tvNotice.setVisibility(View.GONE);
                }
                //群成员
                tvGroupMember.setText(getResources().getString(R.string.tv_group_member_prefix));
                //群成员总数
                setTitle(true,String.format(getString(R.string.title_group_member),
                            groupDetailsBean.getNum()));

                //群成员
                xpGroupModuleUtil.httpGroupUsers(getSessionId(),groupId,null,1,9999,new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Members come from the "list" array inside the response's "data" object.
                        groupUsersBeanList = GsonUtil.gsonToList(((JSONObject)o).
                                optJSONObject("data").optJSONArray("list"),GroupUsersBean.class);
                        // Clearing first keeps repeated loads, such as after an add or remove
                        // event, from piling up duplicate members and extra action tiles.
                        dataList.clear();
                        dataList.addAll(groupUsersBeanList);

                        //添加群成员
                        GroupUsersBean addGroupUsersBean = new GroupUsersBean();
                        addGroupUsersBean.setNick("添加成员");
                        addGroupUsersBean.setAvatar(R.drawable.gchat_icon_add_use);
                        dataList.add(addGroupUsersBean);
                        //移除群成员
                        GroupUsersBean removeGroupUsersBean = new GroupUsersBean();
                        removeGroupUsersBean.setNick("移除成员");
                        removeGroupUsersBean.setAvatar(R.drawable.gchar_icon_del_use);
                        dataList.add(removeGroupUsersBean);
                        initRecyclerView();
                    }
                });
            }
        });

        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves isTop at its previous value, false on first load, so
                // the unpinned icon is shown.
                if (conversation != null){
                    isTop = conversation.isTop();
                }
                //聊天置顶的显示
                if (isTop){
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                    // setCompoundDrawables draws nothing unless bounds are set, so each icon is
                    // sized to its minimum size before being attached to the right side.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvIsTop.setCompoundDrawables(null,null,drawable,null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvIsTop.setCompoundDrawables(null,null,drawable,null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Any non-zero status is treated as notifications on; only 0 shows the selected
                // icon.
                if (conversationNotificationStatus.getValue() != 0){
                    isHint = false;
                }else {
                    isHint = true;
                }
                //消息提醒的显示
                if (isHint){
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvIsHint.setCompoundDrawables(null,null,drawable,null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvIsHint.setCompoundDrawables(null,null,drawable,null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
    private void initRecyclerView() {
        // Grid layout manager for the member heads, built with size 5.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewHeadList)
                .size(5)
                .build()
                .gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.item_group_users_head, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {
                LinearLayout ll_head_parent = (LinearLayout)holder.getView(R.id.ll_head_parent);
                final CircleImageView iv_head = (CircleImageView)holder.getView(R.id.iv_head);
                TextView tv_name = (TextView)holder.getView(R.id.tv_name);

                holder.setText(R.id.tv_name,dataBean.getNick());
                // Both the nick and the position must match, so a real member who happens to use
                // the same nick is not mistaken for the tile; with 3 members dataList has 5
                // entries, add sits at 3 (5-2) and remove at 4 (5-1).
                if (dataBean.getNick().equals("添加成员") && position == dataList.size() - 2){
                    GlideUtil.loadImage(GroupChatDetailsAct.this,dataBean.getAvatar(),
                            R.drawable.gchat_icon_add_use,R.drawable.gchat_icon_add_use,iv_head);
                    // Action icons are drawn square rather than cropped to a circle like member
                    // avatars.
                    iv_head.setCircle(false);
                }else if (dataBean.getNick().equals("移除成员") && position == dataList.size() - 1){
                    GlideUtil.loadImage(GroupChatDetailsAct.this,dataBean.getAvatar(),
                            R.drawable.gchar_icon_del_use,R.drawable.gchar_icon_del_use,iv_head);
                    iv_head.setCircle(false);
                    //如果不是群主则移除群成员隐藏
                    if (!isGroupMaster){
                        // Non-owners lose the whole remove cell, leaving only the add tile after
                        // the members.
                        ll_head_parent.setVisibility(View.GONE);
                    }else {
                        ll_head_parent.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Regular member avatar, passed to Glide as the string form of getAvatar().
                    GlideUtil.loadImage(GroupChatDetailsAct.this,dataBean.getAvatar().toString(),iv_head);     //普通的群成员头像
                }
                // Only the two action tiles respond to taps; tapping an ordinary member's head
                // does nothing. The same nick and position test as above picks the branch.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (dataBean.getNick().equals("添加成员") && position == dataList.size() - 2){
                            // Opens SelectUsersAct for this group from the add tile, with 855 as
                            // its second argument; the removal path below passes 16.
                            SelectUsersAct.actionStart(GroupChatDetailsAct.this,855,groupId);
                        }else if (dataBean.getNick().equals("移除成员") && position == dataList.size() - 1){
                            //remove Group Menbers
                            SelectUsersAct.actionStart(GroupChatDetailsAct.this, 16,groupId);
                        }
                    }
                });
            }
        };
        recyclerViewHeadList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建ButterKnife的ButterKnife对象
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil handles the camera or gallery result started from clickHead and calls back
        // with the picked image and its file.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, final File file) {
                // Uploads only the picked file, with two null arguments, for this group.
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, null, null, file, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // On success the header shows the local file directly instead of
                        // re-fetching the group details.
                        GlideUtil.loadImage(GroupChatDetailsAct.this,file,ivGroupHead);
                        showToast(R.string.toast_change_head_succeet);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_EDIT_GROUP_NAME){
            // A name change only updates the label from the event's first payload item; no request
            // is made.
            tvName.setText(messageEvent.getMessage()[0].toString());
        }
        if (messageEvent.getId() == MessageEvent.MY_ADD_GROUP_USERS){
            // Adding or removing members reloads everything through initData, which refreshes the
            // member grid, count and title as well as the conversation flags.
            initData();
        }else if (messageEvent.getId() == MessageEvent.MY_REMOVE_GROUP_USERS){
            initData();
        }
    }

    /**
     * tv_report has no bound field but is still wired here, so its click reaches this switch.
     */
    @OnClick({R.id.ll_head, R.id.tv_group_member, R.id.ll_name, R.id.ll_group_notice, R.id.tv_dissolve_group,R.id.tv_report,R.id.ll_search_chat_Record,R.id.ll_chat_record,R.id.tv_is_hint,R.id.tv_is_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:          //群头像
                clickHead();
                break;
            case R.id.ll_name:          //群昵称
                clickName();
                break;
            case R.id.tv_group_member:  //查看全部群成员
                GroupMembersAct.actionStart(this, groupId);
                break;
            case R.id.ll_group_notice:  //群公告
                clickGroupNotice();
                break;
            case R.id.tv_dissolve_group:   //退出群聊或者解散群聊
                clickDissolveGroup();
                break;
            case R.id.tv_report:        //举报
                ReportAct.actionStart(this,groupId, ReportAct.REPORT_GROUP);
                break;
            case R.id.ll_search_chat_Record:  //查找聊天记录
                // Opens SearchAct with 2 and the group id as a string, the same id form every
                // RongIM call here uses.
                SearchAct.actionStart(this, 2,String.valueOf(groupId));
                break;
            case R.id.ll_chat_record:     //清空聊天记录
                clickChatRecord();
                break;
            case R.id.tv_is_top:
                clickIsTop();
                break;
            case R.id.tv_is_hint:
                clickIsHint();
                break;
        }
    }

    //群头像
    private void clickHead() {
        // Owners get a camera or gallery chooser; each choice closes the dialog after starting
        // PhotoUtil, whose result comes back through onActivityResult.
        if (isGroupMaster){
            selectPhotoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
                @Override
                public void onCamera(View view) {
                    photoUtil.takeCamera(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onPhoto(View view) {
                    photoUtil.choosePhoto(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onCancel(View view) {
                    selectPhotoDialog.close();
                }
            });
            selectPhotoDialog.show();
            return;
        }
        // Non-owners only see a message dialog; nothing can be changed.
        PublicSucceedDialog selectGroupHeadDialog = new PublicSucceedDialog(this);
        selectGroupHeadDialog.setContent(getString(R.string.dialog_select_group_head_content));
        selectGroupHeadDialog.show();
    }

    //群昵称
    private void clickName() {
        if (isGroupMaster){
            // The current label text is passed on as the starting name; the edited name comes back
            // as a MY_EDIT_GROUP_NAME event.
            EditGroupNameAct.actionStart(this,groupId,tvName.getText().toString());
            return;
        }
        PublicSucceedDialog selectGroupNameDialog = new PublicSucceedDialog(this);
        selectGroupNameDialog.setContent(getString(R.string.dialog_select_group_name_content));
        selectGroupNameDialog.show();
    }


    /*群公告*/
    private void clickGroupNotice() {
        // Ignores taps until the details have loaded, because both branches below read
        // groupDetailsBean.
        if (groupDetailsBean == null){
            return;
        }
        if (isGroupMaster){
            // Owners open the editor, with an empty string when no notice exists yet.
            GroupAnnouncementAct.actionStart(this,groupId,groupDetailsBean.getNotice() != null
                    ?groupDetailsBean.getNotice().toString() : "");
            return;
        }
        // Non-owners can only view an existing notice; with none, the tap does nothing.
        if (groupDetailsBean.getNotice() != null){
            CheckGroupAnnouncementAct.actionStart(this,groupDetailsBean);
        }
    }


    //解散群聊或者退出群聊
    private void clickDissolveGroup() {
        // Owners dissolve the group and members leave it; both paths confirm first and only finish
        // the screen after the server call and the local conversation removal both succeed.
        if (isGroupMaster){
            final PublicYesOrNoDialog dialogDissolveGroup = new PublicYesOrNoDialog(this);
            dialogDissolveGroup.setContent(getString(R.string.dialog_dissolve_group_content));
            dialogDissolveGroup.setClickYes(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    xpGroupModuleUtil.httpDissolveGroup(getSessionId(), groupId, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // After the server succeeds, the group conversation is also removed
                            // locally through MyRongIMUtil before the screen closes.
                            MyRongIMUtil.getInstance(getActivity()).
                                    removeGroupConversation(String.valueOf(groupId), new RequestCallBack() {
                                        @Override
                                        public void success(Object o) {
                                            showToast(R.string.toast_dissolve_group_succeed);   //解散群聊成功
                                            // Posted before finish so other screens can react to
                                            // the group being gone.
                                            postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                            dialogDissolveGroup.close();
                                            finish();
                                        }
                                    });
                        }
                    });
                }
            });
            dialogDissolveGroup.setClickNo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogDissolveGroup.close();
                }
            });
            dialogDissolveGroup.show();
            return;
        }else {
            final PublicYesOrNoDialog dialogDissolveGroup = new PublicYesOrNoDialog(this);
            dialogDissolveGroup.setContent(getString(R.string.dialog_dissolve_group_content));
            dialogDissolveGroup.setClickYes(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaving uses the exit request instead of dissolve, then removes the
                    // conversation with RongIM directly.
                    xpGroupModuleUtil.httpExitGroup(getSessionId(), groupId, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                            String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean aBoolean) {
                                                    // If the conversation removal fails, onError does
                                                    // nothing, so the dialog stays open and the screen
                                                    // does not finish.
                                                    showToast(R.string.toast_dissolve_group_succeed);
                                                    postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                                    dialogDissolveGroup.close();
                                                    finish();
                                                }
                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                }
                                            });
                        }
                    });
                }
            });
            dialogDissolveGroup.setClickNo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogDissolveGroup.close();
                }
            });
            dialogDissolveGroup.show();
            return;
        }
    }


    private void clickChatRecord() {
        final PublicYesOrNoDialog dialogClearChatRecord = new PublicYesOrNoDialog(this);
        dialogClearChatRecord.setContent(getString(R.string.dialog_clear_chat_record_content));
        dialogClearChatRecord.setClickYes(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only this group's local messages through RongIM; no server request is
                // made.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                        String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                showToast(R.string.toast_clear_chat_record_succeed);
                                dialogClearChatRecord.close();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                // On failure the dialog is left open, so the user can retry or
                                // cancel.
                                showToast(R.string.toast_clear_chat_record_failure);
                            }
                        });
            }
        });
        dialogClearChatRecord.setClickNo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClearChatRecord.close();
            }
        });
        dialogClearChatRecord.show();
    }

    //聊天置顶
    private void clickIsTop() {
        // Toggles the pin from the cached isTop; the flag and icon change only in onSuccess, so a
        // failed call leaves both as they were.
        if (isTop){
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                    String.valueOf(groupId), false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            showToast(R.string.toast_cancel_top);               //取消置顶
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvIsTop.setCompoundDrawables(null,null,drawable,null);
                            isTop = false;
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }else{
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                    String.valueOf(groupId), true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            showToast(R.string.toast_group_set_top);
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvIsTop.setCompoundDrawables(null,null,drawable,null);
                            isTop = true;
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
    }

    //消息免打扰
    private void clickIsHint() {
        // With do-not-disturb on, this switches back to NOTIFY; otherwise it sets DO_NOT_DISTURB.
        // As with pinning, isHint and the icon change only after RongIM reports success.
        if (isHint){
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    String.valueOf(groupId), Conversation.ConversationNotificationStatus.NOTIFY,
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_close_not_disturb);        //关闭免打扰
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvIsHint.setCompoundDrawables(null,null,drawable,null);
                            isHint = false;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        }else {
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    String.valueOf(groupId), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_opent_not_disturb);            //开启免打扰
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvIsHint.setCompoundDrawables(null,null,drawable,null);
                            isHint = true;
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
    }
}
