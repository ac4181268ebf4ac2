/*
 * Collects three ID photos, plus the name and number passed in by the caller, and submits them
 * through AuthenticUtil.httpAccountIdCard. Tapping one of the three rows records an index and
 * opens the shared photo dialog. onActivityResult then uses that index to decide which file field
 * and ImageView receive the returned photo. initData reads the extras and sets clickable from the
 * bean's state, and that flag gates both the row taps and the submit button. A successful submit
 * posts AUTHENTICATION_MSG, which IDAuthenticationAct listens for, and then closes the screen.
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

public class UploadIDAct extends MyTitleBarActivity {

    @BindView(R.id.iv_check_state)
    ImageView ivCheckState;
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;
    @BindView(R.id.ll_check_state)
    LinearLayout llCheckState;
    /**
     * One dialog serves all three rows; which photo it fills is decided by index at tap time.
     */
    private SelectPhotoDialog dialog;

    PhotoUtil photoUtil;
    AuthenticUtil authenticUtil;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_face)
    ImageView ivFace;

    private int index = -1;//1:正面照片 2:背面照片 3：手持照片
    /**
     * The target view for the latest returned photo, chosen in onSuccess from index.
     */
    ImageView ivPhoto;

    /**
     * Read from the extras; null when the caller had none, in which case submission is refused.
     */
    private String name;
    private String number;
    /**
     * Photos picked on this screen. Stored photos loaded from the bean do not count, so all three
     * must be picked here before submit is allowed.
     */
    File img1;
    File img2;
    File img3;
    AuthenticBean authenticBean;
    /**
     * False for state 0 or 1; true otherwise, including when there is no bean.
     */
    private boolean clickable = true;

    /**
     * These are the values index takes; the row handlers set them and the result switch reads
     * them.
     */
    private final static int PHOTO_ONE = 1;
    private final static int PHOTO_TWO = 2;
    private final static int PHOTO_THREE = 3;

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
        // The name and number are read before the bean is checked, so they are available in every
        // state.
        name = bundle.getString("name");
        number = bundle.getString("number");
        authenticBean = bundle.getParcelable("authenticBean");
        if (authenticBean != null) {
            // States 0 (under review) and 1 (approved) show the stored photos and lock editing.
            if (authenticBean.getState() == 0) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_audit);
                tvCheckState.setText("审核中");
                clickable = false;
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivPositive);
                GlideUtil.loadImage(this, authenticBean.getImg2(), ivBack);
                GlideUtil.loadImage(this, authenticBean.getImg3(), ivFace);
            } else if (authenticBean.getState() == 1) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_pass);
                tvCheckState.setText("审核通过");
                clickable = false;
                GlideUtil.loadImage(this, authenticBean.getImg1(), ivPositive);
                GlideUtil.loadImage(this, authenticBean.getImg2(), ivBack);
                GlideUtil.loadImage(this, authenticBean.getImg3(), ivFace);
            } else if (authenticBean.getState() == 2) {
                llCheckState.setVisibility(View.VISIBLE);
                ivCheckState.setImageResource(R.drawable.auth_icon_nopass);
                tvCheckState.setText("审核未通过");
                clickable = true;
            }
        }
        // By the time the base class's initData runs, name, number, authenticBean and clickable
        // are already set.
        super.initData(bundle);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_upload_id),
                getString(R.string.title_right_complete));
        // The colour reflects clickable as it stands when initTitle runs: grey when locked, pink
        // otherwise.
        if (!clickable) {
            ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
        } else {
            ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        }

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickable) {
                    return;
                }
                // All three files are checked before name and number. For example, with only two
                // photos picked, the toast "please upload complete photos" appears and nothing is
                // sent.
                if (img1 != null && img2 != null && img3 != null) {
                    if (name != null && number != null) {
                        // On success: toast "submitted successfully", notify the hub screen, and
                        // close.
                        authenticUtil.httpAccountIdCard(name, number, img1, img2, img3, new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                showToast("提交成功");
                                postEvent(MessageEvent.AUTHENTICATION_MSG);
                                finish();
                            }
                        });
                    } else {
                        showToast("请先填写身份信息");
                    }
                } else {
                    showToast("请上传完整照片");
                }

            }
        });
    }

    /**
     * These keys must match the ones read in initData.
     */
    public static void actionStart(Context context, String name, String number, AuthenticBean authenticBean) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("number", number);
        bundle.putParcelable("authenticBean", authenticBean);
        IntentUtil.intentToActivity(context, UploadIDAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_upload_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // For example, tapping rl_back sets index to 2, so the returned file goes into
                // img2 and is shown in ivBack.
                switch (index) {
                    case PHOTO_ONE:
                        ivPhoto = ivPositive;
                        img1 = file;
                        break;
                    case PHOTO_TWO:
                        img2 = file;
                        ivPhoto = ivBack;
                        break;
                    case PHOTO_THREE:
                        img3 = file;
                        ivPhoto = ivFace;
                        break;
                }
                GlideUtil.loadImage(getActivity(), file, ivPhoto);
            }
        });
    }

    @OnClick({R.id.rl_positive, R.id.rl_back, R.id.rl_face})
    public void onViewClicked(View view) {
        // Each row records its photo slot and opens the dialog only while editing is allowed.
        switch (view.getId()) {
            case R.id.rl_face:
                if (clickable) {
                    index = PHOTO_THREE;
                    dialog.show();
                }
                break;
            case R.id.rl_positive:
                if (clickable) {
                    index = PHOTO_ONE;
                    dialog.show();
                }
                break;
            case R.id.rl_back:
                if (clickable) {
                    index = PHOTO_TWO;
                    dialog.show();
                }
                break;
        }
    }
}
