/*
 * Shows one video full screen, with its cover image, from two URLs passed in the launch extras.
 * actionStart packs both URLs into a Bundle, and initData copies them into fields. initViewAndUtil
 * must run after initData, because it hands those fields to Glide and to the player. The lifecycle
 * callbacks pause, resume and release the player, and the back key goes to the player first.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.utils.GlideUtil;

public class MyPlayerActivity extends MyTitleBarActivity {


    @BindView(R.id.my_player)
    VideoView myPlayer;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    private String video_Url, img_Url;

    @Override
    public void initViewAndUtil() {
        GlideUtil.loadImage(this, img_Url, ivPhoto);
        // The player gets its URL, its ExoPlayer-backed engine and a standard controller before
        // start is called, so all three are in place when playback begins.
        myPlayer.setUrl(video_Url);

        myPlayer.setPlayerFactory(ExoMediaPlayerFactory.create(this));
        StandardVideoController controller = new StandardVideoController(this);
        myPlayer.setVideoController(controller);
        myPlayer.start();
        myPlayer.replay(true);
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        video_Url = bundle.getString("VIDEO_URL");
        img_Url = bundle.getString("IMG_URL");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_player;
    }


    public static void actionStart(Context context, String url, String img_url) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_URL", url);
        bundle.putString("IMG_URL", img_url);
        Intent intent = new Intent(context, MyPlayerActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // context must be an Activity, because it is cast so that overridePendingTransition(0, 0)
        // can turn off the open animation; any other Context type would throw ClassCastException.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }


    @Override
    public void onPause() {
        super.onPause();
        myPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        myPlayer.resume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release stops playback and frees the player as the screen is destroyed.
        myPlayer.release();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed returns true when it handles the key itself; only when it
        // returns false does the activity close.
        if (!myPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
