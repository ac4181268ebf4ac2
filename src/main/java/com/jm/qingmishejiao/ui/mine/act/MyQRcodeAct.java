/*
 * Shows the signed-in user's avatar and nickname and renders their user id as a QR code, all from
 * UserData with no network request.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.utils.GlideUtil;

/**
 * 我的二维码: my avatar, nickname and a QR code of "qingmiUserNo=<my id>", the form
 * ScanQRcodeAct reads back as a user id.
 */
public class MyQRcodeAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyQRcodeAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.prof_my_qrcode_title));
    }

    @Override
    public void initViewAndUtil() {
        // Everything on this page comes from the cached UserData singleton.
        UserData userData = UserData.getInstance();
        GlideUtil.loadImage(this, userData.getAvatar(), ivHead);
        tvName.setText(userData.getNick());
        // Same size and colour as the group QR code.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("qingmiUserNo=" + userData.getId(), 508, Color.parseColor("#000000"));
        // The 508-pixel black code is encoded synchronously during setup, and its content changes
        // only with the user id.
        ivQRCode.setImageBitmap(bitmap);
    }

    @Override
    public void initNetLink() {

    }
}
