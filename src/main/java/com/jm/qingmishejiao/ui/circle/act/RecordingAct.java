package com.jm.qingmishejiao.ui.circle.act;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

import java.io.File;
import java.io.IOException;

/**
 * 录制视频: records a short video with the device's camera app and hands it to the post being
 * written as an event (VIDEO, File), then closes. Cancelling the camera leaves this screen open.
 */
public class RecordingAct extends MyTitleBarActivity {

    /**
     * The event id of a recorded video: ReleaseDynamicAct reads id 1 as its VIDEO type, with the
     * File as message 0.
     */
    public static final int VIDEO = 1;
    private static final int REQUEST_VIDEO = 0x5201;

    @Override
    protected int layoutResID() {
        return R.layout.activity_recording;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.dyna_record_video));
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_record)
    public void onViewClicked() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.dyna_no_camera);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The camera app answers with the Uri of the video it saved; the post gets a file of its own.
        File file = copyToFile(data.getData());
        if (file == null) {
            showToast(R.string.dyna_video_failed);
            return;
        }
        postEvent(VIDEO, file);
        finish();
    }

    /**
     * Copies the recorded video into the app's Movies folder (null if it cannot be read).
     */
    private File copyToFile(Uri uri) {
        File file = FileUtil.createFilesFile(this, Environment.DIRECTORY_MOVIES,
                "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            return FileUtil.copy(this, uri, file) && file.length() > 0 ? file : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Both callers pass type 0: the video goes to the post being written.
     */
    public static void actionStart(Context context, int type) {
        IntentUtil.intentToActivity(context, RecordingAct.class);
    }
}
