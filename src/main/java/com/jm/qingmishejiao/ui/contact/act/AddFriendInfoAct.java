/*
 * Shows the profile of a user found by search and lets the viewer send a friend request. The user
 * comes in as a Parcelable under "AddFriendInfoBean", written by actionStart and read back in
 * initData. initViewAndUtil then creates the request helper and fills the avatar and nickname.
 * Pressing the add button passes the user's account id to addFansByUid.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AddFriendInfoBean;
import com.jm.qingmishejiao.ui.contact.util.AddFriendInfoUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

public class AddFriendInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    private AddFriendInfoUtil addFriendInfoUtil;
    /**
     * User whose profile is shown. It is null if the launcher put no bean, and then the views keep
     * their layout defaults and the add button does nothing.
     */
    private AddFriendInfoBean bean;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // The key matches the one in actionStart exactly, including case; any other key would read
        // null.
        bean = bundle.getParcelable("AddFriendInfoBean");
    }

    @Override
    public void initViewAndUtil() {
        // Created before loadView, so the helper exists by the time the add button can be pressed.
        addFriendInfoUtil = new AddFriendInfoUtil(getActivity());

        loadView();
    }


    private void loadView() {
        if (bean != null) {
            GlideUtil.loadImage(getActivity(), bean.getAvatar(), ivHead);

            tvNickname.setText(bean.getNick());
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加好友");
    }

    public static void actionStart(Context context, AddFriendInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.btn_add_friend)
    public void onViewClicked() {

        // Without a user there is no account id to send, so the tap is ignored.
        if (bean != null) {
            addFriendInfoUtil.addFansByUid(bean.getAccountId(), new RequestCallBack() {
                @Override
                public void success(Object object) {

                }
            });
        }

    }
}
