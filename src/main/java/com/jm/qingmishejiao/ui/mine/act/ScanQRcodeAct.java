/*
 * Camera QR scanner that reacts to the decoded text; ZXingView delivers results to this activity
 * through its delegate methods. "qingmiUserNo=" followed by digits triggers a user lookup and
 * opens the own-profile, friend-info or add-friend page. Text containing "qingmiGroupNo=" opens
 * the group invite; anything else shows a hint. The title's right text picks a gallery photo that
 * goes through the same decoder, and the button opens the user's own QR code page. The camera runs
 * only between onStart and onStop and is released in onDestroy.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AddFriendInfoBean;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.common.act.FriendInfoAct;
import com.jm.qingmishejiao.ui.common.act.UserInfoAct;
import com.jm.qingmishejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;

import java.io.File;

/**
 * Describe：扫一扫二维码页面
 */
public class ScanQRcodeAct extends MyTitleBarActivity implements QRCodeView.Delegate {

    private static final String TAG = "ScanQRcodeAct";
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.btn_QRcode)
    Button btnQRcode;

    private PhotoUtil photoUtil;
    private XPFansModuleUtil xpFansModuleUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        // The delegate must be set before onStart starts recognition, otherwise results would not
        // reach this activity.
        initRightListener();
        initScanQRCode();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.scanqrcode_act_title), getString(R.string.scanqrcode_act_title_right));
    }

    private void initScanQRCode() {
        zxingview.setDelegate(this);
    }

    //扫一扫界面右侧相册监听
    private void initRightListener() {
        // Opens the photo picker; the picked image comes back through onActivityResult and is
        // decoded there.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoUtil.choosePhoto(false);
            }
        });
    }


    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ScanQRcodeAct.class, bundle);
    }

    /**
     * Starting here and stopping in onStop means the camera is held only while the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * A 200 ms vibration gives feedback for each decoded code.
     */
    private void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // Only "qingmiUserNo=" followed by digits is a user code. For example, "qingmiUserNo=123"
        // gives 123; any other text falls through to the group check or the hint.
        if (result.matches("qingmiUserNo=\\d+")) {
            //好友
            String userId = result.replaceAll("qingmiUserNo=", "");
            // The id is parsed as an int, so a digit string beyond int range makes parseInt throw
            // NumberFormatException.
            xpFansModuleUtil.httpUserData(UserData.getInstance().getSessionId(), Integer.parseInt(userId), new RequestCallBack() {
                @Override
                public void success(Object o) {
                    SelectFriendListBean userInfbean = (SelectFriendListBean) o;
                    // A scanned id equal to the logged-in user's id opens that user's own profile
                    // instead of a friend page.
                    if (Integer.parseInt(userId) == UserData.getInstance().getId()) {//本人
                        FriendBean friendBean = new FriendBean();
                        friendBean.setNick(userInfbean.getNick());
                        friendBean.setAvatar(userInfbean.getAvatar());
                        friendBean.setAccountId(userInfbean.getAccountId());
                        UserInfoAct.actionStart(ScanQRcodeAct.this, friendBean);
                    } else {//好友or陌生人
                        // isFans decides the page: friends get FriendInfoAct with mobile and
                        // remark added, others get AddFriendInfoAct with fans set to false.
                        if (userInfbean.isFans()) {//好友
                            FriendBean friendBean = new FriendBean();
                            friendBean.setNick(userInfbean.getNick());
                            friendBean.setAvatar(userInfbean.getAvatar());
                            friendBean.setAccountId(userInfbean.getAccountId());
                            friendBean.setMobile(userInfbean.getMobile());
                            friendBean.setRemark(userInfbean.getRemark());
                            FriendInfoAct.actionStart(ScanQRcodeAct.this, friendBean);
                        } else {//陌生人
                            AddFriendInfoBean addFriendInfoBean = new AddFriendInfoBean();
                            addFriendInfoBean.setNick(userInfbean.getNick());
                            addFriendInfoBean.setFans(false);
                            addFriendInfoBean.setAvatar(userInfbean.getAvatar());
                            addFriendInfoBean.setAccountId(userInfbean.getAccountId());
                            AddFriendInfoAct.actionStart(ScanQRcodeAct.this, addFriendInfoBean);
                        }
                    }
                }
            });
        } else if (result.contains("qingmiGroupNo=")) {
            //群（圈子）
            String groupNo = result.replaceAll("qingmiGroupNo=", "");
            // Every "qingmiGroupNo=" in the text is removed and the rest is passed on, so
            // "qingmiGroupNo=abc" yields "abc".
            if (groupNo != null) {
                InviteGroupChatAct.actionStart(this, groupNo);
            } else {
                showToast(R.string.toast_scan_true_qr_code);
            }
        } else {
            showToast(R.string.toast_scan_true_qr_code);
        }

        // Runs for every result, recognised or not; startSpot resumes recognition so the next code
        // can be read.
        vibrate();
        zxingview.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the light hint is appended once on a new line, and the contains check
        // stops it from stacking. When it is bright, the hint is cut off again.
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getString(R.string.scan_qrcode_open_light);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the hint, which also drops anything after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera open failures are only logged; the user sees no message.
        Log.e(TAG, getString(R.string.scan_qrcode_camear_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition restarts after returning from any activity. A photo picked through photoUtil
        // is decoded, and its result arrives in onScanQRCodeSuccess.
        zxingview.startSpotAndShowRect();
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                zxingview.decodeQRCode(file.getPath());
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_QRcode)
    public void onViewClicked() {
        // Opens the page showing the current user's own QR code.
        MyQRcodeAct.actionStart(this);
    }
}
