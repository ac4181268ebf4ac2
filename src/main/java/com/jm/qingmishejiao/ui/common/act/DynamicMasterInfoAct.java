/*
 * Profile screen for another user, showing name, avatar and account number, plus a follow button
 * whose label depends on the follow state. The FriendBean passed in through actionStart supplies
 * the account id and the initial follow flags, and initViewAndUtil then fetches the full profile
 * and fills the views when it arrives. Follow and unfollow requests update the FriendBean flags
 * and call changeState. That method maps the two flags to concernState and restyles the follow and
 * chat buttons. A follow-button tap either follows directly or, when already following, opens a
 * confirmation dialog that performs the unfollow.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.mine.act.FriendPhotoAct;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.HintToastSucceedDialog;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.json.JSONObject;

/**
 * 动态大v个人资料
 */
public class DynamicMasterInfoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.btn_concern)
    Button btnConcern;

    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @BindView(R.id.btn_chat)
    Button btnChat;

    private FriendBean friendBean;//传过来的好友数据
    private SelectFriendListBean selectFriendListBean;//用户资料信息
    private XPFansModuleUtil xpFansModuleUtil;//工具类
    private CircleOfFriendsUtil circleOfFriendsUtil;//工具类

    /**
     * Set only by changeState; the follow-button click reads it to choose between sending a follow
     * request and showing the unfollow confirmation.
     */
    private int concernState = 0;//0:未关注,1:已关注,2:相互关注

    private PublicHintSelectDialog publicHintSelectDialog;//已关注点击dialog
    private HintToastSucceedDialog hintToastSucceedDialog;//关注成功提示

    @Override
    protected int layoutResID() {
        return R.layout.activity_dynimic_master_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        // The bundle must carry a FriendBean under "friendBean", as actionStart puts it; without
        // one the next line throws a NullPointerException.
        friendBean = bundle.getParcelable("friendBean");
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        // Shows the follow state from the passed-in flags before the profile request returns;
        // changeState writes to btnConcern and btnChat, so they must already be bound.
        changeState(friendBean.isIsmutual(), friendBean.isFocus());
    }

    @Override
    public void initViewAndUtil() {
        // The dialogs are built before the request so they exist for any later follow-button tap.
        initDialog();
        // Only the success callback is handled here; until it runs, the name, avatar and account
        // fields keep what the layout set.
        xpFansModuleUtil.httpUserData(getSessionId(), friendBean.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                selectFriendListBean = (SelectFriendListBean) object;
                initWidget();
            }
        });
    }

    /**
     * 初始化的数据
     */
    private void initWidget() {
        if (selectFriendListBean != null) {
            // A null nick, avatar or account number is replaced by an empty string, so setText and
            // the image loader are not handed null.
            tvName.setText(selectFriendListBean.getNick() == null ? "" : selectFriendListBean.getNick());
            GlideUtil.loadImage(this, selectFriendListBean.getAvatar() == null ? "" : selectFriendListBean.getAvatar(), ivHead);
            //根据state显示不同状态
            changeState(friendBean.isIsmutual(), friendBean.isFocus());

            tvAccount.setText(selectFriendListBean.getNo() == null ? "" : selectFriendListBean.getNo());

        }
    }

    private void initDialog() {
        // The confirmation's right button sends the unfollow request; on success both flags are
        // cleared, which drives changeState back to state 0. The left button has no action of its
        // own.
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onRight(View v) {
                circleOfFriendsUtil.httpDelFollow(friendBean.getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        friendBean.setFocus(false);
                        friendBean.setIsmutual(false);
                        changeState(friendBean.isIsmutual(), friendBean.isFocus());
                    }
                });
            }

            @Override
            public void onLeft(View v) {

            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料");
    }

    @OnClick({R.id.btn_chat, R.id.btn_concern, R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat://去聊天
                // Opens a private chat keyed by the account id as a string, titled with the remark
                // when one exists, else the nickname.
                RongIM.getInstance().startConversation
                        (this, Conversation.ConversationType.PRIVATE,
                                String.valueOf(friendBean.getAccountId()),
                                friendBean.getRemark() == null ? friendBean.getNick() : friendBean.getRemark());
                break;
            case R.id.btn_concern://0:(+关注) 1:(已关注)取消关注 2:(相互关注)取消关注
                if (concernState == 0) {//关注
                    // Reads ismutual and isFocus from the response's data object; optBoolean gives
                    // false for a missing key, so a response without them leaves the state at 0.
                    circleOfFriendsUtil.httpAddFollow(friendBean.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject resultObject = (JSONObject) object;
                            JSONObject data = resultObject.optJSONObject("data");
                            boolean ismutual = data.optBoolean("ismutual");
                            boolean isFocus = data.optBoolean("isFocus");
                            if (isFocus) {
                                hintToastSucceedDialog.getDialog().show();
                            }
                            // The button is restyled first and the FriendBean updated after, so a
                            // later unfollow or initWidget sees the flags the server returned.
                            changeState(ismutual, isFocus);

                            friendBean.setIsmutual(ismutual);
                            friendBean.setFocus(isFocus);
                        }
                    });
                } else {//取消关注
                    publicHintSelectDialog.getDialog().show();
                }
                break;
            case R.id.tv_photo:
                // Compares against the logged-in user's id. The user's own account opens
                // MyPhotoAct; any other opens FriendPhotoAct with a new FriendBean copying nick,
                // avatar and account id, with the nick also used as the remark.
                if (friendBean.getAccountId() == UserData.getInstance().getId()) {
                    MyPhotoAct.actionStart(this);
                } else {
                    FriendBean friendBeanReq = new FriendBean();
                    friendBeanReq.setNick(friendBean.getNick());
                    friendBeanReq.setAvatar(friendBean.getAvatar());
                    friendBeanReq.setAccountId(friendBean.getAccountId());
                    friendBeanReq.setRemark(friendBean.getNick());
                    FriendPhotoAct.actionStart(this, friendBeanReq);
                }
                break;
        }

    }

    /**
     * 根据是否关注和相互关注改变状态
     */
    private void changeState(boolean ismutual, boolean isFocus) {
        // ismutual takes precedence over isFocus. For example, ismutual=false with isFocus=true
        // gives state 1, shown as 已关注 with the fillet_all_8b8b8b_5 background and chat hidden,
        // while ismutual=true gives state 2 whatever isFocus is.
        if (ismutual) {
            concernState = 2;
        } else {
            if (isFocus) {
                concernState = 1;
            } else {
                concernState = 0;
            }
        }
        if (concernState == 0) {
            btnConcern.setText("+关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
            // The chat button is visible only in state 2; INVISIBLE rather than GONE keeps its
            // space in the layout.
            btnChat.setVisibility(View.INVISIBLE);
        } else if (concernState == 1) {
            btnConcern.setText("已关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
            btnChat.setVisibility(View.INVISIBLE);
        } else if (concernState == 2) {
            btnConcern.setText("相互关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
            btnChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point: packs the FriendBean under the key that initData reads back.
     */
    public static void actionStart(Context context, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, DynamicMasterInfoAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }
}
