/*
 * Lists the users who applied to join one party and lets the viewer accept or decline each pending
 * application. initData reads type and partyId from the launch bundle, and initNetLink loads the
 * applications into upList through PartyUtil.httpPartySignUpList. The adapter renders each
 * application and shows the agree and refuse buttons only while its state is 0. Tapping either
 * button stores the row position in index and opens a confirmation dialog. Confirming sends
 * httpPartyConsentMeet; on success the local bean's state becomes 1 or 4 and the list is redrawn,
 * without reloading it from the server.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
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
import com.jm.qingmishejiao.bean.SignUpBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名列表
 */

public class SignUpAct extends MyTitleBarActivity {

    /**
     * Starts as MEET and is replaced by the bundle value in initData. initDialog reads it to
     * choose the dialog wording, and initNetLink sends it with the list request.
     */
    private int type = MEET;
    /**
     * Type values for actionStart, equal to SignInAct's ACTIVITY (1) and MEET (0).
     */
    public static final int ACTIVITY = 1;//活动
    public static final int MEET = 0;//择偶见面
    private int partyId;
    @BindView(R.id.rv_sign_up)
    RecyclerView rvSignUp;
    PartyUtil partyUtil;
    BaseRecyclerAdapter<SignUpBean> adapter;
    /**
     * Two confirmation dialogs, built once in initDialog and reused for every row. The row they
     * act on is taken from index when the right button is pressed.
     */
    PublicHintSelectDialog agressDialog;
    PublicHintSelectDialog refuseDialog;
    List<SignUpBean> upList = new ArrayList<>();
    /**
     * Position of the row whose agree or refuse button was tapped last, and -1 until then.
     * uploadAgress and uploadRefuse pass it to upList.get, so a tap must have set it first. It
     * holds the position the row had when it was bound.
     */
    private int index = -1;

    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        initDialog();
        initRecyclerView();
    }

    private void initDialog() {
        // The left button only closes the dialog. The right button starts the consent request and
        // then closes; the request's result arrives later through its callback.
        agressDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                agressDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                uploadAgress();
                agressDialog.getDialog().dismiss();
            }
        });
        // The wording is fixed from the value type has when this runs. MEET asks whether to let
        // the user join the meet; any other value asks about the activity. Html.fromHtml applies
        // the font color tag.
        String agreeTitle = "";
        if (type == MEET) {
            agreeTitle = "<font color='#666666'>确定同意此用户加入您的偶遇？</font>";
        } else {
            agreeTitle = "<font color='#666666'>确定同意此用户加入您的活动？</font>";
        }
        agressDialog.getContentView().setText(Html.fromHtml(agreeTitle));
        agressDialog.setLeftContent("取消");
        agressDialog.setRightContent("确定");
        // Built the same way as the agree dialog, except that the right button calls uploadRefuse.
        refuseDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                refuseDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                uploadRefuse();
                refuseDialog.getDialog().dismiss();
            }
        });
        String refuseTitle = "";
        if (type == MEET) {
            refuseTitle = "<font color='#666666'>确定拒绝此用户加入您的偶遇？</font>";
        } else {
            refuseTitle = "<font color='#666666'>确定拒绝此用户加入您的活动？</font>";
        }
        refuseDialog.getContentView().setText(Html.fromHtml(refuseTitle));
        refuseDialog.setLeftContent("取消");
        refuseDialog.setRightContent("确定");
    }

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        // The keys match actionStart. A missing key gives 0, which means MEET and partyId 0.
        this.type = b.getInt("type");
        this.partyId = b.getInt("partyId");
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvSignUp)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .build().linearLayoutMgr();
        // Built over upList itself, so upList must only be changed in place for the adapter to see
        // new rows.
        adapter = new BaseRecyclerAdapter<SignUpBean>(this, R.layout.item_sign_up, upList) {
            @Override
            public void convert(ViewHolder holder, SignUpBean signUpBean, int position) {
                // The user display works as in SignInAct. Sex 0 gets the man icon with bg01 and
                // color37BDEE; any other value gets the girl icon with bg02 and colorFF3A3A. Age
                // goes through String.valueOf so that setText does not treat it as a resource id.
                UserBean userBean = signUpBean.getUserBean();
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), holder.getView(R.id.iv_head));
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // 性别
                if (userBean.getSex() == 0) {
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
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
                // isMember 0 hides the badge. Otherwise grades 0, 1 and 2 pick one of three icons,
                // and any other grade keeps the reused view's previous image.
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
                    // Each verification flag shows its icon when nonzero and hides it when 0. Both
                    // branches are set because the row view is reused.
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
                // tv_time is written only when a creation time is present. With null, the view
                // keeps its current text.
                if (signUpBean.getCreateTime() != null) {
                    holder.setText(R.id.tv_time, signUpBean.getCreateTime());
                }
                LinearLayout llBtnState = holder.getView(R.id.ll_btn_state);
                Button btnState = holder.getView(R.id.btn_state);
                // States 0, 1 and 4 are handled. State 0 shows the agree/refuse pair and hides the
                // single state button. States 1 and 4 hide the pair and show the state button with
                // the ent or clo background. Any other value leaves both views as the reused row
                // had them. For example, a state 0 row that is accepted becomes 1 after
                // uploadAgress, and the next bind replaces its pair with the ent button.
                int signUpState = signUpBean.getSignUpState();
                switch (signUpState) {
                    case 0://  报名状态 0未处理，1同意，4拒绝
                        llBtnState.setVisibility(View.VISIBLE);
                        btnState.setVisibility(View.GONE);
                        break;
                    case 1:
                        llBtnState.setVisibility(View.GONE);
                        btnState.setVisibility(View.VISIBLE);
                        btnState.setBackgroundResource(R.drawable.app_btn_ent_nor01);
                        break;
                    case 4:
                        llBtnState.setVisibility(View.GONE);
                        btnState.setVisibility(View.VISIBLE);
                        btnState.setBackgroundResource(R.drawable.app_btn_clo_nor01);
                        break;
                }
                // A click only records the position and opens a dialog; nothing is sent until the
                // dialog's right button is pressed. Both listeners are set again on every bind, so
                // they always carry the row's current position.
                holder.getView(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        agressDialog.getDialog().show();
                    }
                });
                holder.getView(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        refuseDialog.getDialog().show();
                    }
                });
                // Opens the applicant's page using the account id on SignUpBean itself, which is
                // also the id sent in the consent request.
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), signUpBean.getAccountId());
                    }
                });
            }
        };
        rvSignUp.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        // Appends the response to upList after an unchecked cast to List<SignUpBean>. A second
        // call adds its rows again after the existing ones.
        partyUtil.httpPartySignUpList(partyId, type, new RequestCallBack() {
            @Override
            public void success(Object o) {
                upList.addAll((List<SignUpBean>) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void uploadAgress() {
        // Captures the bean now, so the callback updates this exact object even if index changes
        // before the response arrives. Consent code 0 means agree. On success the local state
        // becomes 1 and the whole list is redrawn, which swaps that row's buttons.
        final SignUpBean signUpBean = upList.get(index);
        partyUtil.httpPartyConsentMeet(partyId, signUpBean.getAccountId(), 0, new RequestCallBack() {
            @Override
            public void success(Object o) {
                signUpBean.setSignUpState(1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void uploadRefuse() {
        final SignUpBean signUpBean = upList.get(index);
        // Same flow as uploadAgress but with consent code 1; success sets the state to 4.
        partyUtil.httpPartyConsentMeet(partyId, signUpBean.getAccountId(), 1, new RequestCallBack() {
            @Override
            public void success(Object o) {
                signUpBean.setSignUpState(4);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_sign_up));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses SignUpAct_ViewBinding to find rv_sign_up in the decor view, so
        // that view must be in the content by now.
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
        IntentUtil.intentToActivity(context, SignUpAct.class, bundle);
    }
}
