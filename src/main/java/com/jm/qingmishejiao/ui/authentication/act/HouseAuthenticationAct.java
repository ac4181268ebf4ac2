/*
 * Lets the user pick one photo and submit it for house verification, or shows the review state of
 * an earlier submission. actionStart packs an AuthenticBean into the extras. initData reads it
 * back and, according to its state, shows the status row, loads the stored photo and sets
 * clickable. That flag then gates both the photo dialog and the right-hand title button. A pick
 * made through the dialog returns via onActivityResult into img1. The title button sends img1
 * through AuthenticUtil and, on success, posts AUTHENTICATION_MSG and closes the screen.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AuthenticBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectPhotoDialog;

import java.io.File;

public class HouseAuthenticationAct extends MyTitleBarActivity {
    @BindView(R.id.iv_house)
    ImageView ivHouse;
    @BindView(R.id.iv_check_state)
    ImageView ivCheckState;
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;
    @BindView(R.id.ll_check_state)
    LinearLayout llCheckState;
    /**
     * Built once in initViewAndUtil; its cancel callback closes it through this same field.
     */
    private SelectPhotoDialog dialog;

    PhotoUtil photoUtil;
    AuthenticUtil authenticUtil;
    /**
     * File of the photo picked on this screen; stays null until a pick succeeds, and submission is
     * refused while it is null.
     */
    File img1;

    AuthenticBean authenticBean;
    /**
     * Set to false for state 0 (under review) and state 1 (approved). It stays true with no bean,
     * state 2 (rejected) or any other state value.
     */
    private boolean clickable = true;

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        authenticUtil = new AuthenticUtil(this);
        initDialog();
    }

    private void initDialog() {
        dialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View view) {
                photoUtil.takeCamera(true);
            }

            @Override
            public void onPhoto(View view) {
                photoUtil.choosePhoto(true);
            }

            @Override
            public void onCancel(View view) {
                dialog.close();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one written in actionStart; a missing bean leaves the status row
        // at its layout default and the screen editable.
        authenticBean = bundle.getParcelable("authenticBean");
        if (authenticBean != null) {
            // Under review: show the status row, load the stored photo, lock editing and grey out
            // the "complete" title text.
            if (authenticBean.getState() == 0) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_audit);
                tvCheckState.setText("审核中");
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivHouse);
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(),R.color.color999999);
            } else if (authenticBean.getState() == 1) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_pass);
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivHouse);
                tvCheckState.setText("审核通过");
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(),R.color.color999999);
            } else if (authenticBean.getState() == 2) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_nopass);
                tvCheckState.setText("审核未通过");
                ColorUtil.setTextColor(getRightTextView(),R.color.colorFD7883);
                clickable = true;
            }
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_house_authentication),
                getString(R.string.title_right_complete));

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title listener is attached in every state, so the lock has to be checked
                // here.
                if (!clickable){
                    return;
                }
                if (img1!=null){
                        // Only the house photo is sent; the other two arguments are passed as
                        // null. Only success is overridden: it shows "submitted successfully",
                        // notifies listeners such as IDAuthenticationAct, and closes the screen.
                        authenticUtil.httpAccountHouse(img1,null,null, new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                showToast("提交成功");
                                postEvent(MessageEvent.AUTHENTICATION_MSG);
                                finish();
                            }
                        });
                }else {
                    // Nothing is sent without a photo; the toast asks the user to upload one.
                    showToast("请上传照片");
                }

            }
        });
    }

    /**
     * Callers supply the bean that initData later reads under the same key.
     */
    public static void actionStart(Context context, AuthenticBean authenticBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("authenticBean", authenticBean);
        IntentUtil.intentToActivity(context, HouseAuthenticationAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_house_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated HouseAuthenticationAct_ViewBinding, which fills the @BindView fields
        // and wires rl_house to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_house)
    public void onViewClicked() {
        // Photo picking is blocked while the submission is under review or approved.
        if (clickable){
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil decides whether this result is a photo result; each successful pick replaces
        // img1 and redraws ivHouse, so only the latest photo is submitted.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                img1 = file;
                GlideUtil.loadImage(getActivity(), file, ivHouse);
            }
        });
    }
}
