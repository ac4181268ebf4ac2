/*
 * Shows the users the current account follows, with pull-to-refresh paging, a total follow count,
 * and an unfollow action guarded by a confirmation dialog. initViewAndUtil creates the request
 * helpers, the dialog and the list. XPRefreshLoadUtil then calls httpListRecord with a page and
 * page size, which fetches that page into dataList and also refreshes the count label. Tapping a
 * row's follow button records its position in index and opens the dialog. Confirming calls
 * cancelFollow, which removes the follow for dataList.get(index), reloads the list and posts
 * MessageEvent.UPDATE_FANS_FRIEND.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FollowBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.main.util.MineUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注
 */
public class MyFollowAct extends MyTitleBarActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;//关注人数

    CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * Handles paging and the refresh indicator for dataList; it is created in initRecyclerView.
     */
    XPRefreshLoadUtil<FollowBean> xpRefreshLoadUtil;
    MineUtil mineUtil;
    /**
     * The same list object is given to both the adapter and xpRefreshLoadUtil.startRefresh, so it
     * is the data the rows are drawn from.
     */
    List<FollowBean> dataList = new ArrayList<>();
    /**
     * Set only by a row's follow button. cancelFollow reads dataList.get(index), so it depends on
     * a button having stored a position first; while it is still -1, that lookup would throw.
     */
    private int index = -1;//记录取消关注的位置

    @Override
    public void initViewAndUtil() {
        // The helpers are created before initRecyclerView because the refresh callback registered
        // there calls circleOfFriendsUtil and mineUtil.
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        mineUtil = new MineUtil(this);
        initDialog();
        initRecyclerView();
    }

    /**
     * A single dialog shared by every row; which user it acts on is decided by index, not by the
     * dialog.
     */
    PublicHintSelectDialog CancelFollowDialog;

    private void initDialog() {

        // The left button only closes the dialog. The right button closes it and then starts the
        // unfollow request.
        CancelFollowDialog = new PublicHintSelectDialog(MyFollowAct.this,  new PublicHintSelectDialog.OnPublicHintSelectListener(){
            @Override
            public void onLeft(View v) {
                CancelFollowDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View v) {
                CancelFollowDialog.getDialog().dismiss();
                cancelFollow();
            }
        });
        CancelFollowDialog.setContent("确定不再关注此人？");
        CancelFollowDialog.setLeftContent("取消");
        CancelFollowDialog.setRightContent("确定");
    }


    /**
     * 初始化 recyclerView
     */
    private void initRecyclerView() {
        // Must exist before startRefresh below, and the paging callbacks use this same instance to
        // stop the indicator.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        new LayoutManagerTool.Builder(MyFollowAct.this, rvFollow)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).
                build().linearLayoutMgr();
        // Each row shows the followed user's data from followBean.getUserInfo(). Its row click
        // uses followBean.getByUserId() to pick the profile to open.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<FollowBean>(this, R.layout.item_fans_or_follow, dataList) {
            @Override
            public void convert(ViewHolder holder, FollowBean followBean, int position) {
                UserBean user = followBean.getUserInfo();
                GlideUtil.loadImage(getActivity(), user.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gets the man icon, the blue 37BDEE colour and background bg01, and any
                // other value gets the girl icon, the red FF3A3A colour and bg02. Both branches
                // set every style, so a recycled row never keeps the previous user's look.
                if (user.getSex()==0){
                    tvAge.setText(String.valueOf(user.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge,R.color.color37BDEE);

                    tvCity.setText(user.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity,R.color.color37BDEE);
                }else{
                    tvAge.setText(String.valueOf(user.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge,R.color.colorFF3A3A);

                    tvCity.setText(user.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity,R.color.colorFF3A3A);
                }

                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 0 hides the badge. Otherwise grade 0, 1 or 2 picks one of three icons,
                // and any other grade sets no image, so the view keeps whatever drawable it
                // already had.
                if (user.getIsMember()==0){
                    ivVip.setVisibility(View.GONE);
                }else{
                    ivVip.setVisibility(View.VISIBLE);
                    switch (user.getGrade()){
                        case 0:
                            ivVip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            ivVip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2:
                            ivVip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;

                    }
                }

                holder.setText(R.id.tv_name, user.getNick());

                // Each of the five certification flags shows its icon when non-zero and hides it
                // when zero. Setting visibility in both branches resets recycled rows.
                if (user.getIdCard()!=0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (user.getEducation()!=0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (user.getHouse()!=0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (user.getCar()!=0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (user.getEnterprise()!=0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                //取消关注
                Button btnFollow = holder.getView(R.id.btn_follow);
                btnFollow.setOnClickListener(new View.OnClickListener() {// 取消关注
                    @Override
                    public void onClick(View v) {
                       // position is the adapter position at the time this row was bound. The
                       // dialog then asks for confirmation before cancelFollow uses it.
                       index = position;
                        CancelFollowDialog.getDialog().show();
                    }
                });

                // 查看别人主页
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the followed user's profile by byUserId.
                        PersonalHomePageAct.actionStart(getActivity(), followBean.getByUserId());
                    }
                });
            }
        };
        rvFollow.setAdapter(adapter);

        // XPRefreshLoadUtil calls httpListRecord with the page and page size for each refresh or
        // load-more.
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {

                circleOfFriendsUtil.httpMyFollow(null, page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                       // Parses the page into FollowBean entries through xpRefreshLoadUtil. The
                       // indicator is then stopped on both success and error, so it never keeps
                       // spinning after a reply.
                       xpRefreshLoadUtil.refreshListData((JSONObject) object, FollowBean.class);
                       xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                       xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });

                // The count is requested again with every page request, including load-more, so
                // the label follows the server total.
                mineUtil.httpFollowCount(new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        JSONObject jsonObject = (JSONObject) object;
                        try {
                            // For example, myFocus 12 gives "共12人". If the key is missing, the
                            // JSONException is only logged and the label keeps its previous text.
                            tvNum.setText("共" + String.valueOf(jsonObject.getInt("myFocus")) + "人");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    private void cancelFollow() {
        // Unfollows the user in the recorded row. On success it reloads the list through
        // xpRefreshLoadUtil and posts UPDATE_FANS_FRIEND. There is no error override here, so a
        // failure leaves the list as it was.
        circleOfFriendsUtil.httpDelFollow(dataList.get(index).getByUserId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                xpRefreshLoadUtil.reloadListData();
                postEvent(MessageEvent.UPDATE_FANS_FRIEND);
            }
        });
    }

    /**
     * Left empty because loading is started by xpRefreshLoadUtil.startRefresh in initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_my_follow));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context,MyFollowAct.class);
    }

    @Override
    protected int layoutResID() {
          return   R.layout.activity_my_follow2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyFollowAct_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }
}
