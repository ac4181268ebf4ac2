/*
 * Shows the user's collected activity posts in a paged list with pull-to-refresh and load-more
 * handled by XPRefreshLoadUtil, and lets each be removed. initViewAndUtil creates the helpers and
 * calls initRecyclerView. That method hands collectionList, the adapter and a page callback to
 * XPRefreshLoadUtil.startRefresh. The callback requests a page with MyApplication's stored
 * longitude and latitude, and passes the JSON to refreshListData. initNetLink makes no request
 * itself; all loading goes through XPRefreshLoadUtil. Removing an entry triggers reloadListData.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.act.ActivityDetailsAct;
import com.jm.qingmishejiao.ui.mine.util.CollectionUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionAct extends MyTitleBarActivity {
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Owns paging state and fills collectionList from responses; it must exist before startRefresh
     * and before any cancel click.
     */
    XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;
    /**
     * Backing list shared by the adapter and XPRefreshLoadUtil; the helper fills it, not this
     * class.
     */
    List<ActivityBean> collectionList = new ArrayList<>();
    CollectionUtil collectionUtil;
    LocationUtil locationUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        // Created before initRecyclerView because both the page callback and the cancel button
        // call it.
        collectionUtil =new CollectionUtil(this);
        locationUtil =new LocationUtil(this);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_my_collection));
    }

    private void initRecyclerView() {
        // Constructed first, since the adapter's cancel handler and startRefresh both refer to it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(CollectionAct.this, smartRefreshLayout);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(CollectionAct.this, rvCollection);
        builder.divider(CollectionAct.this.getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7)).build().linearLayoutMgr();
        BaseRecyclerAdapter<ActivityBean> baseRecyclerAdapter = new BaseRecyclerAdapter<ActivityBean>(CollectionAct.this, R.layout.item_collection, collectionList) {
            @Override
            public void convert(ViewHolder holder, final ActivityBean activityBean, int position) {
                GlideUtil.loadImage(getActivity(), activityBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));

                ImageView imageViewLev = holder.getView(R.id.iv_vip);
                // An isMember of 0 hides the badge. Grades 0, 1 and 2 choose an icon, and any
                // other grade keeps the recycled view's previous image.
                if (activityBean.getIsMember() == 0) {
                    imageViewLev.setVisibility(View.GONE);
                } else {
                    imageViewLev.setVisibility(View.VISIBLE);
                    switch (activityBean.getGrade()) {
                        case 0:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip03_yk);//游客
                            break;
                        case 1:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip01_nk);//年卡
                            break;
                        case 2:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip02_zs);//钻石
                            break;
                    }
                }
                holder.setText(R.id.tv_name, activityBean.getNick());
                // Each flag shows its icon when nonzero. Both branches are set because holders are
                // reused.
                if (activityBean.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (activityBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (activityBean.getHouse() != 0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (activityBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (activityBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Uses getSexMain. Only 0 selects dyna_icon_man with blue styling; any other value
                // selects dyna_icon_girl with red.
                int sexMain = activityBean.getSexMain();
                if (sexMain == 0) {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    Drawable topDrawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    Drawable topDrawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }

                // Shows only the first 16 characters, so createTime must be at least 16 characters
                // long or substring throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tv_time, activityBean.getCreateTime().substring(0, 16));

                TextView textViewTitle = holder.getView(R.id.tv_title);

                // A null headline hides the title; an empty string still shows a lone "#".
                if (activityBean.getHeadline() != null) {
                    textViewTitle.setText("#" + activityBean.getHeadline());
                    textViewTitle.setVisibility(View.VISIBLE);
                } else {
                    textViewTitle.setVisibility(View.GONE);
                }
                // Formats to two decimals in the default locale, e.g. 3.14159 becomes "3.14km";
                // some locales use a comma separator.
                String distance = String.format("%.2f", activityBean.getDistance()) + "km";
                holder.setText(R.id.tv_position, activityBean.getSite() + "·" + distance);
                TextView textViewTime = holder.getView(R.id.tv_act_time);
                // The same 16-character rule applies to both timeMin and timeMax, joined with "~".
                textViewTime.setText(activityBean.getTimeMin().substring(0, 16)+ "~" + activityBean.getTimeMax().substring(0, 16));
                textViewTime.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                ImageView ivOne = holder.getView(R.id.iv_one_image);
                // Hands the image list to TopicUtil together with both the nested RecyclerView and
                // the single ImageView.
                TopicUtil.initChildRecycler(getActivity(), recyclerView, activityBean.getImgList(),ivOne);

                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row clicks open the activity by getId, while head clicks below open the
                        // poster's profile by getAccountId.
                        ActivityDetailsAct.actionStart(getActivity(), activityBean.getId());
                    }
                });
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), activityBean.getAccountId());
                    }
                });

                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by activity id. On success the whole list is reloaded through
                        // the helper. No error override is given, so a failed call leaves the row
                        // in place.
                        collectionUtil.httpCollectionDel(activityBean.getId(), new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                xpRefreshLoadUtil.reloadListData();
                            }
                        });
                    }
                });
            }
        };


        rvCollection.setAdapter(baseRecyclerAdapter);
        // XPRefreshLoadUtil calls httpListRecord with its own type and page values; this class
        // keeps no paging state.
        xpRefreshLoadUtil.startRefresh(collectionList, baseRecyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {

            @Override
            public void httpListRecord(int type, final int page) {
                // Argument order is page, then type, then longitude, then latitude.
                collectionUtil.httpGetCollection(page, type, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // The response is parsed into ActivityBeans before the indicators stop.
                        // The error path stops them too, so neither refresh nor load-more can
                        // hang.
                        xpRefreshLoadUtil.refreshListData((JSONObject) object, ActivityBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });

            }
        });
    }

    /**
     * description: 我的收藏
     */
    public static void actionStart(Context context) {
        // No extras are passed; the screen needs none.
        IntentUtil.intentToActivity(context, CollectionAct.class);
    }
}
