/*
 * Shows the user's profile screen: it holds a MineInfoBean taken from the launch bundle, opens
 * editing screens from row clicks, and changes the avatar through a camera-or-gallery dialog. A
 * picked photo comes back through onActivityResult into PhotoUtil. It is shown in ivHead at once
 * and then sent to MineInfoUtil.alterAvatar. Edits made on other screens return as MessageEvents,
 * and onEventCallBack copies the new nick, avatar or account number into the views and the held
 * bean, so later clicks such as the name row pass current values.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MineInfoBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MineInfoUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;

import java.io.File;

public class MineInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_QRcode)
    LinearLayout llQRcode;
    /**
     * Both helpers are built in initViewAndUtil from the activity, and photoUtil must exist before
     * showSelectDialog or onActivityResult use it.
     */
    private PhotoUtil photoUtil;
    private SelectItemDialog selectItemDialog;
    /**
     * Profile data handed in by actionStart; while it is null, a tap on the name row opens
     * nothing.
     */
    private MineInfoBean mineInfoBean;
    private MineInfoUtil mineInfoUtil;

    @Override
    public void initViewAndUtil() {
        mineInfoUtil = new MineInfoUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initSetting() {
        super.initSetting();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.text_person_information));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key matches the one actionStart writes, so the bean the screen was launched with is
        // read back here; a null bundle leaves mineInfoBean null.
        if (savedInstanceState != null) {
            mineInfoBean = savedInstanceState.getParcelable("mineInfoBean");
        }
    }

    /**
     * Packs the bean under "mineInfoBean" and starts this screen through IntentUtil; initData
     * reads it back by the same key.
     */
    public static void actionStart(Context context, MineInfoBean mineinfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mineInfoBean", mineinfo);
        IntentUtil.intentToActivity(context, MineInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because ButterKnife looks the views up in the
        // activity's window, which must already hold the layout.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves every clickable view listed here, and it dispatches on the view id.
     */
    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_mobile, R.id.ll_account, R.id.tv_basic_info, R.id.tv_intent, R.id.ll_QRcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showSelectDialog();
                break;
            case R.id.ll_name:
                // The current nick is passed so the rename screen starts from it; onEventCallBack
                // keeps it current after each rename.
                if (mineInfoBean != null) {
                    AlterNameAct.actionStart(getActivity(), mineInfoBean.getNick(), AlterNameAct
                            .NORMAL);
                }
                break;
            case R.id.ll_account:
                SetAccountAct.actionStart(this);
                break;
            case R.id.ll_QRcode:
                MyQRcodeAct.actionStart(this);
                break;
            case R.id.tv_basic_info:
                BasicInformationAct.actionStart(this);
                break;
            case R.id.tv_intent:
                MakeFriendAct.actionStart(this);
                break;
        }
    }

    private void showSelectDialog() {
        // The dialog is built once and reused, so the listener and button texts are set only on
        // first use.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog
                    .SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(true);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.choosePhoto(true);
                }
            });
            selectItemDialog.setText(getString(R.string.mineinfo_act_dialog_camear),getString(R.string
                    .mineinfo_act_dialog_photo));
        }
        selectItemDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handed to PhotoUtil, which calls onSuccess with the picked image file.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil
                .OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, final File file) {
                // The local file is shown before the upload starts, so the new avatar appears
                // without waiting for alterAvatar; the empty success callback leaves the view as
                // it is.
                GlideUtil.loadImage(getActivity(), file, ivHead);
                if (mineInfoUtil != null) {
                    mineInfoUtil.alterAvatar(file, new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);

        // Updating the bean as well as the label keeps the nick passed to AlterNameAct in step
        // with what is shown.
        if (event.getId() == MessageEvent.ALTER_NICK) {
            String nick = (String) event.getMessage()[0];
            tvName.setText(nick);
            if (mineInfoBean != null) {
                mineInfoBean.setNick(nick);
            }
        }
        // Only the bean's avatar is updated for this event; ivHead is not reloaded here.
        if (event.getId() == MessageEvent.ALTER_AVATAR) {
            String avatar = (String) event.getMessage()[0];
            if (mineInfoBean != null) {
                mineInfoBean.setAvatar(avatar);
            }
        }
        if (event.getId() == MessageEvent.MY_SET_NO) {
            // String.valueOf accepts whatever type the event carries as its first message item.
            tvAccount.setText(String.valueOf(event.getMessage()[0]));
        }

    }


}
