/*
 * Shows a full-screen detail view of a page of videos, starting at a chosen item. actionStart puts
 * the origin state, the video list, the start position and the paging values into the bundle, and
 * initData reads them back. initFgm hands them on to a WorldFgm shown in fl_parent, turning the
 * state into a type argument.
 */
package com.jm.qingmishejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.VideoBean;
import com.jm.qingmishejiao.ui.world.fgm.WorldFgm;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情界面
 */

public class VideoDetailsAct extends MyTitleBarActivity {
    @Override
    public void initNetLink() {

    }
    private FgmSwitchUtil fgmSwitchUtil;
    private WorldFgm worldFgm;
    private int state;
    private ArrayList<Parcelable> videoBeanList;
    private int position, nowCurrentPage, nowTotalPage, nowPageSize;
    /**
     * These are the origin codes sent as state: FRIEND_VIDEO maps to fragment type 1 and MY_VIDEO
     * maps to type 2.
     */
    public static final int FRIEND_VIDEO = 777;
    public static final int MY_VIDEO = 689;
    @Override
    protected int layoutResID() {
        return R.layout.activity_video_details;
    }

    @Override
    public void initViewAndUtil() {
        initFgm();
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    private void initFgm() {
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_parent);
        worldFgm = new WorldFgm();
        Bundle bundle = new Bundle();
        // For any other state no type key is written at all.
        if (state == FRIEND_VIDEO) {
            bundle.putInt("type", 1);
        } else if (state == MY_VIDEO) {
            bundle.putInt("type", 2);
        }
        // The list, the position and the paging values are copied to the fragment under the same
        // keys used in the launch bundle.
        bundle.putParcelableArrayList("videoBeanList", videoBeanList);
        bundle.putInt("position",position);
        bundle.putInt("nowCurrentPage", nowCurrentPage);
        bundle.putInt("nowPageSize", nowPageSize);
        bundle.putInt("nowTotalPage", nowTotalPage);
        worldFgm.setArguments(bundle);
        fgmSwitchUtil.showFragment(worldFgm);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing int key reads as 0, and 0 matches neither state code, so no type is sent.
        state = savedInstanceState.getInt("state");
        videoBeanList = savedInstanceState.getParcelableArrayList("videoBeanList");
        position =savedInstanceState.getInt("position");
        nowCurrentPage = savedInstanceState.getInt("nowCurrentPage");
        nowPageSize = savedInstanceState.getInt("nowPageSize");
        nowTotalPage = savedInstanceState.getInt("nowTotalPage");

    }

    /**
     * videoBeanList is cast to ArrayList, so the caller must pass an ArrayList with Parcelable
     * items. Any other List type fails with a ClassCastException.
     */
    public static void actionStart(Context context, int state, List<VideoBean> videoBeanList,int position,int nowCurrentPage, int nowPageSize, int nowTotalPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putParcelableArrayList("videoBeanList", (ArrayList<? extends Parcelable>) videoBeanList);
        bundle.putInt("position",position);
        bundle.putInt("nowCurrentPage", nowCurrentPage);
        bundle.putInt("nowPageSize", nowPageSize);
        bundle.putInt("nowTotalPage", nowTotalPage);
        IntentUtil.intentToActivity(context, VideoDetailsAct.class, bundle);
    }
}
