/*
 * Shows the users who signed in to one party, either a meet (MEET) or an activity (ACTIVITY).
 * actionStart puts the party's type and id into a bundle, and initData reads them back.
 * initNetLink passes both to PartyUtil.httpPartySignInList. On success the rows are appended to
 * arrayList, the same list the adapter was built over, so notifyDataSetChanged is enough to show
 * them. Each row reuses the item_sign_up layout but only displays the user, with the sign-up
 * action buttons hidden.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jm.qingmishejiao.bean.SignInBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */

public class SignInAct extends MyTitleBarActivity {

    /**
     * Party kind read from the launch bundle in initData and sent unchanged, with partyId, to
     * httpPartySignInList.
     */
    private int type;
    private int partyId;
    PartyUtil partyUtil;
    /**
     * Type values for actionStart. They are static but not final, so any code can reassign them,
     * and their values equal the final constants declared in SignUpAct.
     */
    public static int ACTIVITY = 1;//活动
    public static int MEET = 0;//择偶见面
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with recyclerAdapter, which holds this same instance. Rows must be added
     * to it in place: replacing the list would leave the adapter showing the old one.
     */
    private List<SignInBean> arrayList = new ArrayList<>();
    private BaseRecyclerAdapter<SignInBean> recyclerAdapter;

    @Override
    public void initViewAndUtil() {
        // initNetLink sends its request through this instance, so it must exist before the request
        // is made.
        partyUtil = new PartyUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        // The keys must match those written by actionStart. A missing key makes getInt return 0,
        // which equals MEET for type and gives partyId 0.
        this.type = b.getInt("type");
        this.partyId = b.getInt("partyId");
    }

    @Override
    public void initNetLink() {
        // Relies on partyId and type having been set by initData.
        partyUtil.httpPartySignInList(partyId, type, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // Unchecked cast: the callback's object is taken to be a List<SignInBean>. Rows
                // are appended, not replaced, so each successful response adds its rows after any
                // already shown.
                arrayList.addAll((List<SignInBean>) o);
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        // Gives recyclerView a linear layout manager and the rv_divider drawable between rows.
        // recyclerView must already have been bound by ButterKnife.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .build().linearLayoutMgr();
        // convert fills one recycled row from a SignInBean. Because a row view is reused for other
        // users, each view it changes is set in both the show and the hide case.
        recyclerAdapter = new BaseRecyclerAdapter<SignInBean>(getActivity(), R.layout.item_sign_up, arrayList) {
            @Override
            public void convert(ViewHolder holder, SignInBean item, int position) {
                UserBean userBean = item.getUserBean();
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), holder.getView(R.id.iv_head));
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // 性别
                if (userBean.getSex() == 0) {
                    // Sex 0 gets the man icon, the bg01 background and color37BDEE text on both
                    // the age and city tags. Age goes through String.valueOf because
                    // TextView.setText(int) would treat the number as a string resource id.
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    // Any sex value other than 0 gets the girl icon, the bg02 background and
                    // colorFF3A3A text.
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }
                // 会员类型
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 0 hides the badge. Otherwise grades 0, 1 and 2 each pick one of three
                // badge icons, and any other grade keeps whatever image the reused view last
                // showed.
                if (userBean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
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
                // 昵称
                holder.setText(R.id.tv_name, userBean.getNick());

                // 5种验证图标显示隐藏
                // 身份证
                if (userBean.getIdCard() != 0) {
                    // Each of the five verification flags (ID card, education, house, car,
                    // enterprise) shows its icon when nonzero and hides it when 0. Both branches
                    // set visibility so that a reused row never keeps another user's icons.
                    holder
                            .getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder
                            .getView(R.id.iv_card).setVisibility(View.GONE);
                }
                // 学历
                if (userBean.getEducation() != 0) {
                    holder
                            .getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder
                            .getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                // 房产
                if (userBean.getHouse() != 0) {
                    holder
                            .getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder
                            .getView(R.id.iv_hous).setVisibility(View.GONE);
                }

                // 车产
                if (userBean.getCar() != 0) {
                    holder
                            .getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder
                            .getView(R.id.iv_car).setVisibility(View.GONE);
                }

                // 企业
                if (userBean.getEnterprise() != 0) {
                    holder
                            .getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder
                            .getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                // tv_time is only written when a sign-in time is present. With null, the text is
                // left as the view already had it.
                if (item.getSigninTime() != null) {
                    holder.setText(R.id.tv_time, item.getSigninTime());
                }
                // Tapping the avatar opens that user's personal page, using the account id from
                // the nested UserBean.
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), userBean.getAccountId());
                    }
                });
                // item_sign_up is shared with the sign-up list, whose agree and refuse buttons sit
                // in ll_btn_state. The sign-in list has no such actions, so the block is hidden on
                // every row.
                LinearLayout llBtnState = holder.getView(R.id.ll_btn_state);
                llBtnState.setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "签到列表");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recyclerView after super.onCreate. R.id.recyclerView must already be in the
        // activity's content when this runs for the lookup to find it.
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen for one party, storing type and partyId under the exact keys that
     * initData reads.
     */
    public static void actionStart(Context context, int type, int partyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("partyId", partyId);
        IntentUtil.intentToActivity(context, SignInAct.class, bundle);
    }
}
