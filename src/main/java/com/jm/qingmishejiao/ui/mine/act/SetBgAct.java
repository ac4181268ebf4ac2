/*
 * Lets the user replace a background image. The screen opens with an image URL from the launch
 * bundle and shows it. The two option buttons start a camera capture or a gallery pick through
 * PhotoUtil, and the result comes back through onActivityResult. That result is previewed and kept
 * in imgFile. Tapping the title's right side uploads imgFile through SetBgUtil and closes on
 * success, or shows a "not changed" toast if no new photo exists.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.util.SetBgUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;

import java.io.File;

/**
 * description 选择背景
 */
public class SetBgAct extends MyTitleBarActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Stays null until a photo comes back, and null means the user has not picked a new
     * background.
     */
    private File imgFile;
    /**
     * Read from the launch bundle in initData and used only to show the current background.
     */
    private String imgUrl;
    private SetBgUtil setBgUtil;
    private PhotoUtil photoUtil;
    @Override
    protected int layoutResID() {
        return R.layout.activity_set_bg;
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        setBgUtil = new SetBgUtil(getActivity());
        fillView();
    }

    private void fillView() {
        GlideUtil.loadImageAppUrlBG(getActivity(),imgUrl,ivBg);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setbg_act_title),getString(R.string.setbg_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file must be non-null and still on disk. If either check fails, nothing is
                // uploaded and the toast below shows instead.
                if(imgFile != null && imgFile.exists()){
                    setBgUtil.setWallImg(imgFile, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            finish();
                        }
                    });
                    return;
                }
                showToast(R.string.setbg_act_toast_not_change);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key "imgUrl" must match the one written in actionStart(); if it is missing, imgUrl
        // is null.
        imgUrl = bundle.getString("imgUrl");
    }

    public static void actionStart(Context context, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl",imgUrl);
        IntentUtil.intentToActivity(context, SetBgAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        // The same handler serves both option buttons, so it switches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_one:
                photoUtil.takeCamera(false);
                break;
            case R.id.tv_two:
                photoUtil.choosePhoto(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil checks the request and result codes itself. This listener only runs for a
        // returned photo, then shows the preview and keeps the file for the save step.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                GlideUtil.loadImage(getActivity(),file,ivBg);
                imgFile = file;
            }
        });
    }
}
