/*
 * Shows a menu of share destinations for a type and a Parcelable array that arrive through
 * actionStart's bundle. Tapping the friend row or the group chat row forwards the same type and
 * array to ShareFriendAct or SharedGroupAct.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

public class ShareMoreAct extends MyTitleBarActivity {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_groupchat)
    LinearLayout llGroupchat;
    private Parcelable[] objects;
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_share_more;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the keys written by actionStart and keeps them only to pass them on.
        type = savedInstanceState.getInt("type");
        objects=savedInstanceState.getParcelableArray("objects");
        super.initData(savedInstanceState);

    }
    @Override
    protected void initTitle() {
        setTitle(getString(R.string.text_cancel),"");
        // Greys the cancel label. No right-hand button is set up here.
        ColorUtil.setTextColor(getLeftTextView(),R.color.color999999);
    }

    @Override
    public void initViewAndUtil() {

    }
    public static void actionStart(Context context, int type, Parcelable[] object){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putParcelableArray("objects",object);
        IntentUtil.intentToActivity(context,ShareMoreAct.class,bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_search, R.id.ll_friend, R.id.ll_groupchat})
    public void onViewClicked(View view) {
        // The search row reaches the default branch and does nothing here, although its view is
        // bound and clickable.
        switch (view.getId()) {

            case R.id.ll_friend:
                ShareFriendAct.actionStart(this,type,objects);
                break;
            case R.id.ll_groupchat:
                SharedGroupAct.actionStart(this,type,objects);
                break;
            default:
                break;
        }

    }

    @Override
    public void initNetLink() {

    }
}
