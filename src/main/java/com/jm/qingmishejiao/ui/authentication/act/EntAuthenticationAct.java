/*
 * Screen for submitting an enterprise verification: one text field (editEnt) plus a photo, sent
 * through AuthenticUtil. initData reads an optional AuthenticBean from the launch bundle and, by
 * its state, either shows the earlier submission read-only or leaves the form open. The clickable
 * flag it sets gates the photo picker and the submit button. The picked photo arrives through
 * PhotoUtil in onActivityResult and is kept in img1; submission needs both clickable and that
 * file, and success posts AUTHENTICATION_MSG and finishes.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AuthenticBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectPhotoDialog;

import java.io.File;

public class EntAuthenticationAct extends MyTitleBarActivity {

    @BindView(R.id.edit_ent)
    EditText editEnt;
    @BindView(R.id.iv_aut)
    ImageView ivAut;
    @BindView(R.id.iv_check_state)
    ImageView ivCheckState;
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;
    @BindView(R.id.ll_check_state)
    LinearLayout llCheckState;
    /**
     * Picked photo; null until PhotoUtil reports success, and submit refuses to send while it is
     * null.
     */
    File img1;
    AuthenticBean authenticBean;
    PhotoUtil photoUtil;
    AuthenticUtil authenticUtil;
    private SelectPhotoDialog dialog;
    /**
     * Starts false; raised by initData for a missing bean or state 2, and toggled later by the
     * edit-status callback if initEdit was wired.
     */
    private boolean clickable = false;

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        authenticUtil = new AuthenticUtil(this);
        // The dialog is always built here, but initEdit is wired only when clickable is already
        // true, which depends on initData having run before this method.
        initDialog();
        if (clickable)
            initEdit();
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
        // A null bean from actionStart reads back as null and takes the editable else branch.
        authenticBean = bundle.getParcelable("authenticBean");
        if (authenticBean != null) {
            if (authenticBean == null) {
            } else if (authenticBean.getState() == 0) {
                // State 0: in-review badge, earlier name and image shown, and the field made
                // unfocusable with its compound drawables removed.
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_audit);
                tvCheckState.setText("审核中");
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivAut);
                clickable = false;
                editEnt.setText(authenticBean.getName());
                editEnt.setFocusable(false);
                editEnt.setCompoundDrawables(null, null, null, null);
            } else if (authenticBean.getState() == 1) {
                // State 1 mirrors state 0 with the passed badge; clickable stays false so neither
                // picker nor submit responds.
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_pass);
                tvCheckState.setText("审核通过");
                clickable = false;
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivAut);
                editEnt.setText(authenticBean.getName());
                editEnt.setFocusable(false);
                editEnt.setCompoundDrawables(null, null, null, null);
            } else if (authenticBean.getState() == 2) {
                // State 2: the rejection badge shows and the field is left empty and editable for
                // a new submission; any other state leaves clickable false.
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_nopass);
                tvCheckState.setText("审核未通过");
                clickable = true;
            }
        } else {
            // No earlier submission: the form starts open.
            clickable = true;
        }
    }

    /**
     * With one field, emptying editEnt turns submission off and recolours the title's right text,
     * and filling it turns it back on.
     */
    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                ColorUtil.setTextColor(getRightTextView(), R.color.black);
                clickable = false;
            }

            @Override
            public void allFill() {
                clickable = true;
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
            }
        }, editEnt);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_ent_authentication), getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while clickable is false; without a photo the user is prompted
                // instead of a request being sent.
                if (clickable) {
                    if (img1 != null) {
                        // The two trailing arguments are passed as null; only the name text and
                        // the single photo are supplied.
                        authenticUtil.httpAccountEnterprise(EditUtil.getEditString(editEnt), img1, null, null, new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                showToast("提交成功");
                                postEvent(MessageEvent.AUTHENTICATION_MSG);
                                finish();
                            }
                        });
                    } else {
                        showToast("请上传照片");
                    }
                }
            }
        });
    }


    @Override
    public void initNetLink() {

    }

    /**
     * Puts the bean under the "authenticBean" key that initData reads; null opens an empty,
     * editable form.
     */
    public static void actionStart(Context context, AuthenticBean authenticBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("authenticBean", authenticBean);
        IntentUtil.intentToActivity(context, EntAuthenticationAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_ent_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the bound view fields are null until this
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * Bound only to rl_aut; the picker opens only while editing is allowed.
     */
    @OnClick(R.id.rl_aut)
    public void onViewClicked() {
        if (clickable)
            dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to PhotoUtil; on success the file replaces img1 and is previewed in
        // ivAut, so the latest pick wins.
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                img1 = file;
                GlideUtil.loadImage(getActivity(), file, ivAut);
            }
        });

    }
}
