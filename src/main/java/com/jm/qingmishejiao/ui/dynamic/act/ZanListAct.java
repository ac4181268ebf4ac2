/*
 * Lists the users who liked one post. actionStart puts the post id in a Bundle, initData reads it
 * into topicId, and initNetLink asks DynamicUtil.httpDTopicZans for the likes, appends them to
 * list and redraws. Each row shows the liker's avatar, their age and city tags styled by sex, a
 * VIP badge, verification icons and the time of the like. Tapping the avatar opens that user's
 * profile.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.content.Context;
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
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞列表
 */

public class ZanListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Read with getLong in initData. It stays 0 if the Bundle has no long under "topicId".
     */
    private long topicId;//动态id
    DynamicUtil dynamicUtil;
    /**
     * The adapter's backing list. initNetLink appends to it, and nothing in this class clears it.
     */
    private List<ZanBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<ZanBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_zan_list;
    }

    @Override
    public void initViewAndUtil() {
        dynamicUtil = new DynamicUtil(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LayoutManagerTool ltool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .build();
        ltool.linearLayoutMgr();

        // Each branch below sets both the visible and the hidden state of its view, because rows
        // are recycled and would otherwise keep the previous liker's state.
        adapter = new BaseRecyclerAdapter<ZanBean>(this, R.layout.item_zan, list) {
            @Override
            public void convert(ViewHolder holder, ZanBean zan, int i) {
                // Every row needs a non-null userInfo, since each getter below dereferences it.
                final UserBean userBean = zan.getUserInfo();
                // 头像
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                // 男女
                TextView tv_city = holder.getView(R.id.tv_city);
                TextView tv_age = holder.getView(R.id.tv_age);
                // Sex 0 gives both tags the blue male icon, background and text colour. Every
                // other value gives them the red female styling.
                if (userBean.getSex() == 0) {//0男
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man),
                            null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_age, R.color.color37BDEE);

                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_city, R.color.color37BDEE);

                } else {
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl),
                            null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_age, R.color.colorFF3A3A);

                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_city, R.color.colorFF3A3A);
                }

                // vip等级
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                // Only grades 0, 1 and 2 set an image. Other grades hide iv_vip.
                if (userBean.getIsMember() == 0) {//0代表不是vip
                    iv_vip.setVisibility(View.GONE);
                } else {
                    iv_vip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
                        case 0:
                            iv_vip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            iv_vip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2:
                            iv_vip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;
                        default:
                            iv_vip.setVisibility(View.GONE);
                            break;
                    }
                }
                // 名字
                holder.setText(R.id.tv_name, userBean.getNick());
                // 认证
                // 身份证
                if (userBean.getIdCard() != 0) {//0是没有认证
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                //学历认证
                if (userBean.getEducation() != 0) {//0是没有认证
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                //住房认证
                if (userBean.getHouse() != 0) {//0是没有认证
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                //车辆认证
                if (userBean.getCar() != 0) {//0是没有认证
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                //企业认证
                if (userBean.getEnterprise() != 0) {//0是没有认证
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                //时间
                if (zan.getTime() != null) {
                    holder.setText(R.id.tv_time, zan.getTime());
                } else {
                    holder.setText(R.id.tv_time, "");
                }
                //头像点击跳转个人主页
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the profile of the user who gave this like, taken from the
                        // captured userBean.
                        PersonalHomePageAct.actionStart(getActivity(), userBean.getAccountId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "点赞列表");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        topicId = bundle.getLong("topicId");
    }

    @Override
    public void initNetLink() {
        // Only success is handled here, so a failed request adds nothing and the list stays as it
        // was.
        dynamicUtil.httpDTopicZans(topicId, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // The callback's result is cast to List<ZanBean> without a check. addAll appends
                // to what is already in list, so calling this again without clearing would add the
                // same likes a second time.
                list.addAll((List<ZanBean>) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The value is put with putLong under "topicId" so that getLong in initData reads it back. If
     * the value were stored as an int, getLong would not find a long under that key and would
     * return 0.
     */
    public static void actionStart(Context context, long topicId) {
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        IntentUtil.intentToActivity(context, ZanListAct.class, bundle);
    }
}
