/*
 * Lets the user publish a recorded video with a caption. actionStart packs the cover path, the
 * video path and the duration text into the bundle, and initData reads them back by the same keys.
 * initWidget then shows the duration, loads the cover and starts compressing the cover into
 * DCIM/Camera. The finish button uploads the video file, the current cover file and the caption
 * through XPWorldUtil, then toasts, posts MY_RELEASE_VIDEO and closes.
 */
package com.jm.qingmishejiao.ui.world.act;

import VideoHandle.OnEditorListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.world.util.XPWorldUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.VideoUtil;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseVideoAct extends MyTitleBarActivity {
    @Override
    public void initNetLink() {

    }

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_video_img)
    ImageView ivVideoImg;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_video;
    }

    /**
     * These fields are set from the launch bundle. videoImgPath is later replaced by the
     * compressed cover path, and videoPath by the compacted video path, when those steps succeed.
     */
    private String videoImgPath;
    private String videoPath;
    private String videoDuration;
    private XPWorldUtil xpWorldUtil;
   private VideoUtil videoUtil;
    @Override
    public void initViewAndUtil() {
        xpWorldUtil = new XPWorldUtil(getActivity());
        videoUtil = new VideoUtil(getActivity());
        initWidget();
    }

    /**
     * Relies on videoDuration and videoImgPath having been read from the bundle already.
     */
    private void initWidget() {
        tvDuration.setText(videoDuration);
        GlideUtil.loadImage(getActivity(), videoImgPath, ivVideoImg);
        setCompressVideoImg();

    }

    /**
     * Compression runs asynchronously. Until onSuccess fires, videoImgPath still points at the
     * original cover, so a finish tap in that window uploads the uncompressed image.
     */
    private void setCompressVideoImg() {
        // The target directory is external storage/DCIM/Camera/, with a trailing separator.
        final String saveDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM +
                File.separator +"Camera"+ File.separator ;
       Luban.with(this)
                .load(videoImgPath)                                   //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath(saveDir))                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and paths ending in .gif in any letter case are left
                        // uncompressed. For example, cover.GIF lowercases to cover.gif and is
                        // skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")); //设置压缩规则
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        showLoading();
                    }
                    @Override
                    public void onSuccess(File file) {
                        // Only a success rewrites the path. On error the original cover is kept,
                        // so the upload still has a file.
                        videoImgPath=file.getPath();
                        hiddenLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hiddenLoading();
                    }
                }).launch();    //启动压缩
    }

    /**
     * Creates the directory and any missing parents. Both branches return the same path, whether
     * or not mkdirs created anything.
     */
    private String getPath(String path) {
        File dir=new File(path);
        if (dir.mkdirs()) {
            return path;
        } else {
            return path;
        }
    }

    /**
     * Writes a compacted copy of videoPath to DCIM/Camera/video_ followed by the current millis
     * and .mp4, so each run gets a fresh name. On success videoPath points at the new file; on
     * failure it stays unchanged. Loading is hidden in both outcomes.
     */
    private void setCompressVideo() {
        showLoading();
        final String outVideoFile = Environment.getExternalStorageDirectory() + File.separator +Environment.DIRECTORY_DCIM+ File.separator +"Camera"+ File.separator
                + "video_" + System.currentTimeMillis() + ".mp4";
       videoUtil.setCompactVideo(videoPath, outVideoFile, new OnEditorListener() {
            @Override
            public void onSuccess() {
                videoPath=outVideoFile;
                hiddenLoading();
            }

            @Override
            public void onFailure() {
                hiddenLoading();
            }

            @Override
            public void onProgress(float progress) {

            }
        });

    }

    @Override
    protected void initTitle() {
        setTitle(true, "");

    }

    /**
     * These keys match those written by actionStart, and a missing key reads as null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        videoImgPath = savedInstanceState.getString("videoImgPath");
        videoPath = savedInstanceState.getString("videoPath");
        videoDuration = savedInstanceState.getString("videoDuration");

    }

    public static void actionStart(Context context, String videoImgPath, String videoPath, String duration) {
        Bundle bundle = new Bundle();
        bundle.putString("videoImgPath", videoImgPath);
        bundle.putString("videoPath", videoPath);
        bundle.putString("videoDuration", duration);
        IntentUtil.intentToActivity(context, ReleaseVideoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_finish, R.id.cv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_video:

                break;
            case R.id.btn_finish:
                // Only success is handled. The activity then posts MY_RELEASE_VIDEO for any
                // subscriber before finishing.
                xpWorldUtil.httpReleaseVideo(new File(videoPath), new File(videoImgPath), String.valueOf(editContent.getText()), new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        showToast(getString(R.string.toast_release_success));
                        postEvent(MessageEvent.MY_RELEASE_VIDEO);
                        finish();
                    }
                });
                break;
        }
    }

}
