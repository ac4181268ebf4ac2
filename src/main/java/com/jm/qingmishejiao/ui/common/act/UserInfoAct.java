/*
 * Shows a friend's detail screen: the avatar, plus a display name taken from the friend's remark
 * or, when no remark is set, from the nickname. The friend arrives as a Parcelable under
 * "friendBean" in the bundle built by actionStart. initData stores it and initViewAndUtil fills
 * the views from it, so the views are filled only if initData has run first. Tapping the photo
 * entry opens MyPhotoAct, while the chat button only shows a toast.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;
import com.jm.qingmishejiao.utils.GlideUtil;

public class UserInfoAct extends MyTitleBarActivity {


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Friend being shown, read from the "friendBean" bundle entry; null when the launcher put none
     * there.
     */
    private FriendBean friendBean;


    @Override
    public void initViewAndUtil() {
        initViewData();


    }


    private void initViewData() {
        // With no friend bean the views keep their layout defaults instead of failing on the
        // getters.
        if (friendBean == null) {
            return;
        }

        GlideUtil.loadImage(getActivity(), friendBean.getAvatar(), ivHead);
        // A remark takes priority over the friend's own nickname; an empty or null remark falls
        // back to getNick, e.g. remark "" with nick "Amy" shows "Amy".
        if (TextUtils.isEmpty(friendBean.getRemark())) {
            tvNickname.setText(friendBean.getNick());
        } else {
            tvNickname.setText(friendBean.getRemark());
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one written in actionStart; any other key reads null and leaves
        // the screen unfilled.
        friendBean = bundle.getParcelable("friendBean");
    }

    public static void actionStart(Context context, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, UserInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the shared @OnClick handler for the photo entry and
        // the chat button.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.tv_user_photo, R.id.btn_chat})
    public void onViewClicked(View view) {
        // The photo entry and the chat button share this handler, so the clicked view's id decides
        // the action.
        switch (view.getId()) {
            case R.id.tv_user_photo:
                MyPhotoAct.actionStart(getActivity());
                break;
            case R.id.btn_chat:
                showToast("不能和自己聊天");
                break;
        }
    }

    @Override
    public void initNetLink() {

    }


}
