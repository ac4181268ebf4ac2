/*
 * Lets the user view and change their profile picture. Tapping the picture opens SelectHeadDialog.
 * Its camera and album choices go through PhotoUtil, whose result arrives in onActivityResult. The
 * chosen file is shown at once and uploaded with UpdateInfoUtil; on success, an ALTER_AVATAR event
 * carrying the avatar value returned by the server is posted over EventBus. When that event
 * reaches onEventCallBack, the picture is reloaded from that value and mineInfoBean is updated if
 * it is present. The dialog's save choice writes the displayed image to external storage as a JPEG
 * after a write-permission check.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MineInfoBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectHeadDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description ：修改个人头像
 */

public class AlterHeadAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    //照片
    private PhotoUtil photoUtil;
    //底部弹窗
    private SelectHeadDialog selectHeadDialog;
    //更新
    private UpdateInfoUtil updateInfoUtil;

    //信息
    private MineInfoBean mineInfoBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_head;
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        initDialog();
    }

    //弹窗
    private void initDialog() {
        selectHeadDialog = new SelectHeadDialog(this, new SelectHeadDialog.OnSelectHeadListener() {
            @Override
            public void onCamera(View view) {
                // The chosen image comes back through onActivityResult below, not through this
                // call.
                photoUtil.takeCamera(true);
            }

            @Override
            public void onPhoto(View view) {
                photoUtil.choosePhoto(true);
            }

            @Override
            public void onHold(View view) {
                try {
                    // With the drawing cache enabled, getDrawingCache returns a bitmap of what the
                    // ImageView currently shows, not the original source file.
                    ivHead.setDrawingCacheEnabled(true);
                    Bitmap bitmap = ivHead.getDrawingCache();
                    SaveBitmap(bitmap);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    showToast("保存图片失败");
                } finally {
                    // Turned off in finally so the cached bitmap is released even when saving
                    // throws.
                    ivHead.setDrawingCacheEnabled(false);
                }

            }

            @Override
            public void onCancel(View view) {
                selectHeadDialog.close();
            }
        });
    }


    /**
     * 将图片保存到 /sdcard/ 下，并通知图库更新
     */
    private void SaveBitmap(Bitmap bitmap) throws Exception {
        // Without permission, the request is made and this call returns with no file and no toast,
        // so the user must choose save again after granting it.
        if (!checkWriteStoragePermission()) {
            return;
        }

        String path = "/sdcard/";
        // The name is the current time in milliseconds; for example, a clock reading of 12345 ms
        // gives /sdcard/12345.jpeg.
        String fileName = System.currentTimeMillis() + ".jpeg";
        File file = new File(path + fileName);

        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // 100 is the highest JPEG quality. The stream is closed in finally even if compress
            // throws, and the exception then reaches the catch in onHold.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
        // 最后通知图库更新
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);

        intent.setData(uri);
        // The media-scanner broadcast makes the new file appear in the gallery.
        sendBroadcast(intent);
        showToast("保存图片成功");
    }

    /**
     * Request code sent with the permission request. It shares its name with the permission
     * constant but is a separate int.
     */
    private final static int WRITE_EXTERNAL_STORAGE = 1;

    /**
     * 检查写存储权限，未授权时发起申请并返回 false
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // actionStart adds no extras, so on that path mineInfoBean ends up null and avatar updates
        // only change the displayed picture.
        mineInfoBean = bundle != null ? (MineInfoBean) bundle.getParcelable("mineInfoBean") : null;
    }

    @Override
    public void initNetLink() {
        // The first image comes from the avatar stored in UserData, not from mineInfoBean.
        GlideUtil.loadImage(getActivity(), UserData.getInstance().getAvatar(), ivHead);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setStatusBarWhiteFont();
        setStatusBarColor(R.color.black);
        setTitleBarBackgroundColor(R.color.black);
        setTitle(R.drawable.icon_back, "个人头像");
        ColorUtil.setTextColor(getTitleView(), R.color.white);
    }


    //**************************************************************************************************
    //
    //跳转
    //
    //**************************************************************************************************

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AlterHeadAct.class);
    }

    //**************************************************************************************************
    //
    //操作
    //
    //**************************************************************************************************
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Events with other ids are left to the base-class call above.
        if (messageEvent.getId() == MessageEvent.ALTER_AVATAR) {
            // The first element of the message must be the avatar as a String, or this cast
            // throws.
            String avatar = (String) messageEvent.getMessage()[0];
            if (mineInfoBean != null) {
                mineInfoBean.setAvatar(avatar);
            }
            GlideUtil.loadImage(this, avatar, ivHead);
        }
    }

    //弹出选择照片弹窗
    private void showSelectPhotoDialog() {
        selectHeadDialog.show();
    }

    //拍照、相册返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // The local file is shown right away, whatever the outcome of the upload.
                GlideUtil.loadImage(getActivity(), file, ivHead);
                if (updateInfoUtil != null) {
                    updateInfoUtil.httpUpdateAvatar(file, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            // The change is announced only after the upload reports success,
                            // with the avatar the server now gives.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.ALTER_AVATAR,
                                    ((JSONObject) object).optJSONObject("data").optString("avatar")));
                        }
                    });
                }
            }
        });
    }

    //**************************************************************************************************
    //
    //点击
    //
    //**************************************************************************************************
    @OnClick(R.id.iv_head)
    public void onViewClicked() {
        showSelectPhotoDialog();
    }
}
