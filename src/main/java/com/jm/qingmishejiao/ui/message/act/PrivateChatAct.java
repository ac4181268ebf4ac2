/*
 * Hosts a chat screen for a private, group or system conversation whose type, target id and title
 * come from the launching intent's data URI. initSetting parses that URI and swaps the first
 * registered chat extension module, depending on whether the target is in the friend list.
 * initViewAndUtil then sets the title, starts async requests that rewrite it, embeds a
 * MyConversationFragment on a conversation URI and wires the title-bar clicks. System
 * conversations whose target id is not "120" get no listeners and are redirected to NewFriendAct
 * in onStart. EventBus events close the screen, open the camera or send an emoji message, and a
 * captured photo comes back through onActivityResult to be sent as an image.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.contact.act.NewFriendAct;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.rongIM.MyConversationClickListener;
import com.jm.qingmishejiao.utils.rongIM.MyConversationFragment;
import com.jm.qingmishejiao.utils.rongIM.MyExtensionModule;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;
import com.jm.qingmishejiao.utils.rongIM.StrangerExtensionMoule;
import com.jm.qingmishejiao.utils.rongMsg.EmojiMessage;
import com.jm.qingmishejiao.utils.xp.XPRongIMUtil;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateChatAct extends MyTitleBarActivity {
    @BindView(R.id.fl_conversation)
    FrameLayout flConversation;

    /**
     * Filled only by the requestGroupData callback, so it is null until that response arrives.
     */
    private GroupDetailsBean groupDetailsBean;
    /**
     * Filled only by the requestUserData callback, so it is null until that response arrives.
     */
    private SelectFriendListBean friendBean;
    /**
     * Created in initRongFargment; initMoreActionListener calls it at once and the left click
     * handler calls it later, so it must exist before either.
     */
    private MyConversationFragment fragment;
    private PhotoUtil photoUtil;
    private FgmSwitchUtil fgmSwitchUtil;
    private Intent intent;
    private String mTargetId;// 由会话的列表传过来的用户id链接,群组id链接
    private String mTargetIds;// 由会话的列表传过来的群id链接
    private Conversation.ConversationType mConversationType;// 由会话的列表传过来的会话类型链接
    /**
     * Starts empty, then is replaced by the URI's title parameter, which is null when that
     * parameter is missing.
     */
    private String title = "";
    private MyRongIMUtil myRongIMUtil;
    private XPRongIMUtil xpRongIMUtil;
    List<SelectFriendListBean> selectFriendListBeans = null;

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_chat;
    }

    /**
     * Relies on initSetting having already filled title, mTargetId and mConversationType.
     * initRongFargment must run before initMoreActionListener, which uses the fragment
     * immediately.
     */
    @Override
    public void initViewAndUtil() {
        myRongIMUtil = MyRongIMUtil.getInstance(this);
        xpRongIMUtil = new XPRongIMUtil(this);
        photoUtil = new PhotoUtil(this);
        initIntent();
        initLeftListener();
        initRightListener();
        initRongFargment();
        // A system conversation with a target other than "120" gets no more-action or click
        // listeners, because onStart redirects and finishes it.
        if (mConversationType == Conversation.ConversationType.SYSTEM && !mTargetId.equals("120"))
            return;
        initMoreActionListener();
        initConversationClickListener();
    }

    @Override
    protected void initSetting() {

        intent = getIntent();

        // getData() must be non-null here; an intent without a data URI throws
        // NullPointerException.
        title = intent.getData().getQueryParameter("title");// 由会话列表传过来的会话标题
        mTargetId = intent.getData().getQueryParameter("targetId");//由会话的列表传过来的用户id链接,群组id链接
        mTargetIds = intent.getData().getQueryParameter("targetIds");//由会话的列表传过来的群id链接
        /** 转换会话类型的值 由Conversation.ConversationType.valueOf(String)来转换 */
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.CHINA));
        // The friend list decides which extension module replaces the first registered one; a null
        // or empty list leaves the modules untouched.
        selectFriendListBeans = MyRongIMUtil.getInstance(this).requestFriendList();
        if (selectFriendListBeans != null) {
            for (SelectFriendListBean bean : selectFriendListBeans) {
                // mTargetId must parse as a long, or NumberFormatException is thrown. On a match
                // the first module is replaced by StrangerExtensionMoule and the method returns at
                // once.
                if (bean.getAccountId() == Long.valueOf(mTargetId).longValue()) {
                    List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
                    // Assumes at least one module is registered, since get(0) throws on an empty
                    // list.
                    IExtensionModule defaultModule = moduleList.get(0);
                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                    RongExtensionManager.getInstance().registerExtensionModule(new StrangerExtensionMoule());
                    return;
                }
                // Only at the last friend, with none matched, the custom module takes the first
                // place, once.
                if (bean != selectFriendListBeans.get(selectFriendListBeans.size() - 1)) continue;
                List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
                IExtensionModule defaultModule = moduleList.get(0);
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
        super.initSetting();
    }

    private void initIntent() {
        // Shows the URI title right away; the callbacks below may overwrite it when their
        // responses arrive.
        getTitleView().setText(title);
        myRongIMUtil.requestMyData(getSessionId(), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                Log.e("TAG", getString(R.string.loge_update_data_succeed));
            }
        });
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            setTitle(true, title, R.drawable.nav_ico_mor_bla);
            // Two requests each rewrite the title: this one with the nickname, the next with the
            // remark, or the nickname when the remark is null. Whichever answers last decides the
            // final title.
            xpRongIMUtil.httpGetMainInfo(Long.valueOf(mTargetId), new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    MainUserInfoBean mainUserInfoBean = (MainUserInfoBean) obj;
                    setTitle(true, mainUserInfoBean.getNick(), R.drawable.nav_ico_mor_bla);
                }
            });
            myRongIMUtil.requestUserData(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    Log.e("TAG", getString(R.string.loge_update_friend_succeed));
                    friendBean = (SelectFriendListBean) obj;
                    // For example, remark "X" and nick "Y" give "X", while remark null gives "Y".
                    setTitle(true, friendBean.getRemark() != null ? friendBean.getRemark() : friendBean.getNick(), R.drawable.nav_ico_mor_bla);
                }
            });
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            myRongIMUtil.requestGroupData(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    Log.e("TAG", getString(R.string.loge_update_group_succeed));
                    groupDetailsBean = (GroupDetailsBean) obj;
                    // Shows the name with the member count: name "Team" and num 5 give "Team(5)".
                    setTitle(true, groupDetailsBean.getName() + "(" + groupDetailsBean.getNum() + ")", R.drawable.nav_ico_mor_bla);
                }
            });
            myRongIMUtil.requestGroupMember(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    Log.e("TAG", getString(R.string.loge_update_group_member_succeed));
                    List data = (List) obj;
                }
            });
        }
    }

    private void initLeftListener() {
        getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the left text collapses the fragment's more-action panel.
                fragment.resetMoreActionState();
            }
        });
    }

    private void initMoreActionListener() {
        fragment.setMoreActionStateListener(new OnMoreActionStateListener() {
            @Override
            public void onShownMoreActionLayout() {
                // While the panel is open, the title bar shows a "取消" left text and a
                // type-specific right icon. It uses the URI title field, not a name fetched later.
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    setTitle("取消", title, R.drawable.nav_ic_man);
                } else if (mConversationType == Conversation.ConversationType.GROUP) {
                    setTitle("取消", title, R.drawable.line_nav_ql);
                }
            }

            @Override
            public void onHiddenMoreActionLayout() {
                // When the panel closes, the normal left image comes back in place of the left
                // text.
                getLeftTextView().setVisibility(View.GONE);
                getLeftImage().setVisibility(View.VISIBLE);
                getLeftLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void initRongFargment() {
        fragment = new MyConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
        // Places the fragment inside fl_conversation through FgmSwitchUtil.
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_conversation);
        fgmSwitchUtil.showFragment(fragment);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Uses the same test as initViewAndUtil: such system conversations are replaced by
        // NewFriendAct, and this screen closes.
        if (mConversationType == Conversation.ConversationType.SYSTEM && !mTargetId.equals("120")) {
            NewFriendAct.actionStart(getActivity());
            finish();
            return;
        }
    }

    private void initConversationClickListener() {
        // Registered through a static RongIM call, so the listener is not tied to this activity
        // instance.
        RongIM.setConversationClickListener(new MyConversationClickListener());
    }

    @Override
    protected void initTitle() {
        setStatusBarBlackFont();
        setTitle(true, title);
        // Caps the title width at 9 ems.
        getTitleView().setMaxEms(9);
    }

    private void initRightListener() {
        getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    // The id is parsed as an int here, unlike the long parse in initSetting, so an
                    // id beyond int range throws NumberFormatException.
                    PrivateChatDetailsAct.actionStart(PrivateChatAct.this, Integer.parseInt(mTargetId));
                } else if (mConversationType == Conversation.ConversationType.GROUP) {
                    GroupChatDetailsAct.actionStart(PrivateChatAct.this, Integer.parseInt(mTargetId));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // The three checks are independent ifs, each keyed on the event's id.
        if (event.getId() == MessageEvent.MY_DISSOLVE_GROUP) {
            finish();
        }
        if (event.getId() == MessageEvent.MY_CAMERA_PLUGIN) {
            // The captured photo comes back through onActivityResult.
            photoUtil.takeCamera(false);
        }
        if (event.getId() == MessageEvent.MY_SEND_EMOJI_MESSAGE) {
            // The emoji code is the first element of the event's message array, turned into text.
            String emojiCode = String.valueOf(event.getMessage()[0]);
            // Sender id, avatar and nickname come from the UserData singleton.
            EmojiMessage message = EmojiMessage.obtain(UserData.getInstance().getId(), UserData.getInstance().getAvatar(), UserData.getInstance().getNick(), emojiCode);
            Message msg = new Message();
            msg.setContent(message);
            msg.setTargetId(mTargetId);
            msg.setConversationType(mConversationType);
            // The callbacks only log, so a failed send is neither retried nor shown to the user.
            RongIM.getInstance().sendMessage(msg, "XP:EmojiMsg", null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Log.e("EmojiTab", "发送动态表情成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e("EmojiTab", "发送动态表情失败");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to photoUtil; on success the saved file is sent as an image to the
        // current conversation.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                myRongIMUtil.sendImageMessage(mConversationType, mTargetId, Uri.fromFile(file));
            }
        });
    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        // Passes only an int under the key "type" to IntentUtil.
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, PrivateChatAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills flConversation through PrivateChatAct_ViewBinding; the field stays null until this
        // runs.
        ButterKnife.bind(this);
    }

}
