/*
 * Shows the detail page of one party. initData reads the party id from the launch bundle, and
 * initNetLink requests the details along with the coordinates held in MyApplication. The success
 * callback parses the JSON into activityBean and calls fillView to fill the views that ButterKnife
 * binds in onCreate. The sign-up, sign-in, collect and cancel flows call network helpers, then
 * update both the buttons and the matching activityBean field so the next click sees the new
 * state. setButtonState turns the numeric apply state into the sign-up button's label and colours
 * and into which action rows are visible.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.TopicUserInfoBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.mine.util.CollectionUtil;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;

import java.util.List;

import org.json.JSONObject;

public class ActivityDetailsAct extends MyTitleBarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_edu)
    ImageView ivEdu;
    @BindView(R.id.iv_hous)
    ImageView ivHous;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_busi)
    ImageView ivBusi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_act_time)
    TextView tvActTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.iv_more_head)
    ImageView ivMoreHead;
    @BindView(R.id.rv_head)
    NoScrollRecyclerView rvHead;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.iv_one_image)
    ImageView ivOneImage;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_shared)
    LinearLayout llShared;

    private PartyUtil partyUtil;

    /**
     * Starts at 0 and is replaced in initData by the "partyId" extra that actionStart puts in the
     * bundle.
     */
    private int partyId = 0;

    /**
     * Stays null until the detail request succeeds. fillView returns early while it is null, but
     * the click handlers and setButtonState read it without a check, so they rely on the request
     * having succeeded.
     */
    private ActivityBean activityBean;

    LocationUtil locationUtil;
    CollectionUtil collectionUtil;

    @Override
    public void initViewAndUtil() {
        // LocationUtil opens the map from the address, CollectionUtil sends collect and uncollect
        // requests, and PartyUtil loads the details and sends sign-up and sign-in requests.
        locationUtil = new LocationUtil(this);
        collectionUtil = new CollectionUtil(this);
        partyUtil = new PartyUtil(this);
    }


    /**
     * 初始化图片RecyclerView
     */
    private void initPhotoRecyclerView() {
        // Passes the party's image list to the shared topic helper, which fills recyclerView and
        // is also given ivOneImage.
        TopicUtil.initChildRecycler(getActivity(), recyclerView, activityBean.getImgList(), ivOneImage);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // Bundle.getInt returns 0 when the key is absent, so a launch that skipped actionStart
        // requests party 0.
        partyId = data.getInt("partyId");
    }

    /**
     * 初始化头像RecyclerView
     */
    private void initHeadRecycelrView() {
        // With no sign-up list the avatar grid gets no adapter and stays empty.
        if (activityBean.getAccountExpands() == null) {
            return;
        }
        List<TopicUserInfoBean> accountExpands = activityBean.getAccountExpands();
        // The value passed to size() is the list size capped at 8. For example, 3 sign-ups give 3
        // and 12 sign-ups give 8.
        new LayoutManagerTool.Builder(this, rvHead)
                .size((accountExpands.size() <= 8 ? accountExpands.size() : 8))
                .build()
                .gridLayoutMgr();
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<TopicUserInfoBean>(this, R.layout.item_sign_in_head, accountExpands) {
            @Override
            public void convert(ViewHolder holder, TopicUserInfoBean infoBean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(ActivityDetailsAct.this.getActivity(), infoBean.getAvatar(), ivHead);
                // Items at index 8 and above hide their own avatar and reveal the single
                // ivMoreHead icon. With 12 sign-ups, indexes 0 to 7 show faces and 8 to 11 are
                // hidden.
                if (position >= 8) {
                    ivMoreHead.setVisibility(View.VISIBLE);
                    ivHead.setVisibility(View.GONE);
                    if (position > 8) {
                        ivHead.setVisibility(View.GONE);
                    }
                }
            }
        };

        rvHead.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void initNetLink() {
        // The device coordinates are sent as strings together with the party id, and the parsed
        // result replaces activityBean before fillView runs.
        partyUtil.httpPartyDetailActivity(partyId, String.valueOf(MyApplication.longitude), String.valueOf(MyApplication.latitude), new RequestCallBack() {
            @Override
            public void success(Object data) {
                activityBean = GsonUtil.gsonToBean((JSONObject) data, ActivityBean.class);
                fillView();
            }
        });
    }


    private void fillView() {
        if (activityBean == null) {
            return;
        }
        //头像  会员
        GlideUtil.loadImage(this, activityBean.getAvatar(), ivHead);
        // A member flag of 0 hides the badge. Otherwise grades 0, 1 and 2 pick three badge images,
        // and any other grade leaves the badge visible with the layout's image.
        if (activityBean.getIsMember() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
            switch (activityBean.getGrade()) {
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
        //昵称  年龄
        tvName.setText(activityBean.getNick());
        // sexMain 0 gives the age and city tags the man icon with blue background and text. Any
        // other value gives them the girl icon with red styling.
        if (activityBean.getSexMain() == 0) {
            tvAge.setText(String.valueOf(activityBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
            //城市
            tvCity.setText(activityBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
        } else {
            tvAge.setText(String.valueOf(activityBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
            //城市
            tvCity.setText(activityBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
        }

        //身份证
        if (activityBean.getIdCard() != 0) {
            ivCard.setVisibility(View.VISIBLE);
        } else {
            ivCard.setVisibility(View.GONE);
        }
        //学历
        if (activityBean.getEducation() != 0) {
            ivEdu.setVisibility(View.VISIBLE);
        } else {
            ivEdu.setVisibility(View.GONE);
        }

        if (activityBean.getHouse() != 0) {
            ivHous.setVisibility(View.VISIBLE);
        } else {
            ivHous.setVisibility(View.GONE);
        }

        if (activityBean.getCar() != 0) {
            ivCar.setVisibility(View.VISIBLE);
        } else {
            ivCar.setVisibility(View.GONE);
        }

        if (activityBean.getEnterprise() != 0) {
            ivBusi.setVisibility(View.VISIBLE);
        } else {
            ivBusi.setVisibility(View.GONE);
        }

        tvTime.setText(activityBean.getCreateTime());

        tvTitle.setText("#" + activityBean.getHeadline());

        // When the content is null, tvContent keeps whatever visibility the layout gives it.
        if (activityBean.getConten() != null) {
            tvContent.setExpand(false, activityBean.getConten());
            tvContent.setText(activityBean.getConten());
            tvContent.setVisibility(View.VISIBLE);
        }
        //地址  距离
        tvAddress.setText(activityBean.getSite() + "·" + (String.format("%.2f", activityBean.getDistance())) + "km");

        //聚会时间
        tvActTime.setText(activityBean.getTimeMin().substring(0, 16) + " ~ " + activityBean.getTimeMax().substring(0, 16));
        //付款方式
        switch (activityBean.getMoney()) {
            case 0:
                tvCost.setText("我请客");
                break;
            case 1:
                tvCost.setText("对方请客");
                break;
            case 2:
                tvCost.setText("免费");
                break;
            case 3:
                tvCost.setText("AA");
                break;
        }

        //参与要求
        String age = "年龄不限";
        // The range is printed when either bound differs from -1; both at -1 means no age limit.
        // For example, 20 and 30 give "20-30岁".
        if (activityBean.getAgeMin() != -1 || activityBean.getAgeMax() != -1) {
            age = activityBean.getAgeMin() + "-" + activityBean.getAgeMax() + "岁";
        }
        String sex = null;
        // Codes -1, 0 and 1 mean any sex, male and female.
        switch (activityBean.getSex()) {
            case -1:
                sex = "性别不限";
                break;
            case 0:
                sex = "男";
                break;
            case 1:
                sex = "女";
                break;
        }

        // Builds the requirement line as sex, head count, then age, for example "女/5人/20-30岁".
        tvAsk.setText(sex + "/" + activityBean.getNum() + "人/" + age);

        tvAllNum.setText(activityBean.getApplyNum() + "人");
        // setButtonState runs first. A signUpState of 1 then greys the button's background and
        // text but keeps the label that setButtonState chose.
        setButtonState(activityBean.getApplyState());
        if (activityBean.getSignUpState() == 1) {
            btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
            btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
        }

        // The same two stylings are repeated in collectionSave and collectionCancel, so a change
        // to one must be copied to the others.
        if (activityBean.isCollect()) {
            btnCollection.setTextColor(getResources().getColor(R.color.white));
            btnCollection.setBackgroundResource(R.drawable.mee_btn_lis_pre);
            btnCollection.setText("取消收藏");
        } else {
            btnCollection.setTextColor(getResources().getColor(R.color.color37BDEE));
            btnCollection.setBackgroundResource(R.drawable.mee_btn_lis_nor);
            btnCollection.setText("收藏");
        }
        initPhotoRecyclerView();
        initHeadRecycelrView();

        // Both ids go through String.valueOf before comparison. The sign-up row is hidden when the
        // viewer is the account that posted the party.
        if (String.valueOf(UserData.getInstance().getId()).equals(String.valueOf(activityBean.getAccountId()))) {
            llSignUp.setVisibility(View.GONE);
        }
        Log.e("xxxxxxxxxxx", "fillView: " + UserData.getInstance().getId() + "xxxxxx" + activityBean.getAccountId());

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_activity_details));
    }

    /**
     * States -2 and 4 show sign-up failed, -1 cancelled, 0 pending, 1 sign in, 2 signed in, 3
     * sign-in failed, and 10 sign up. -1, 2 and 3 hide both the cancel and share rows, 4 hides
     * only share, and 1 shows cancel. An unlisted state leaves the button as it was.
     */
    private void setButtonState(int state) {
        switch (state) {
            case -2:
                btnSignUp.setText("报名失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case -1:
                btnSignUp.setText("已取消");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                llCancel.setVisibility(View.GONE);
                llShared.setVisibility(View.GONE);
                break;
            case 0:
                btnSignUp.setText("报名中");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnSignUp.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                btnSignUp.setText("签到");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                btnSignUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                llCancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnSignUp.setText("签到成功");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnSignUp.setTextColor(getResources().getColor(R.color.white));
                llShared.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
            case 3:
                btnSignUp.setText("签到失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                llCancel.setVisibility(View.GONE);
                llShared.setVisibility(View.GONE);
                break;
            case 4:
                btnSignUp.setText("报名失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                llShared.setVisibility(View.GONE);
                break;
            case 10:
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                btnSignUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                btnSignUp.setText("报名");
                break;
        }
        // Whatever the apply state, a party whose own state is -1 hides both action rows and shows
        // tvCause, whose click opens the cause dialog.
        if (activityBean.getState() == -1) {
            llCancel.setVisibility(View.GONE);
            llShared.setVisibility(View.GONE);
            tvCause.setVisibility(View.VISIBLE);
        } else {
            tvCause.setVisibility(View.GONE);
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_details;
    }

    /**
     * 启动聚会详情页
     *
     * @param activity 打开页面Activity
     * @param partyId  聚会Id
     */
    public static void actionStart(Context activity, int partyId) {
        // The key must match the one initData reads.
        Bundle bundle = new Bundle();
        bundle.putInt("partyId", partyId);
        IntentUtil.intentToActivity(activity, ActivityDetailsAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_share, R.id.btn_sign_up, R.id.btn_collection, R.id.tv_report, R.id.btn_cancel, R.id.tv_address, R.id.tv_cause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_collection:
                // Chooses from the local flag, which the success callbacks flip, so repeated taps
                // alternate between saving and deleting.
                if (activityBean.isCollect()) {
                    collectionCancel();
                } else {
                    collectionSave();
                }
                break;
            case R.id.tv_report:
                ReportAct.actionStart(this, activityBean.getId(), ReportAct.REPORT_ACTIVITY);
                break;
            case R.id.btn_cancel:
                cancelParty();
                break;
            case R.id.tv_address:
                // Longitude is passed before latitude.
                locationUtil.trunGDMap(activityBean.getLongitude(), activityBean.getLatitude());
                break;
            case R.id.btn_share:
                // Passes type 2 and a three-slot array with activityBean in the middle slot and
                // the other two slots null.
                RecommendFriendAct.actionStart(this, 2, new Parcelable[]{null, activityBean, null});
                break;
            case R.id.tv_cause:
                PublicHintDialog dialog = new PublicHintDialog(getActivity());
                dialog.setContent(activityBean.getCause());
                dialog.getDialog().show();
                break;
            case R.id.btn_sign_up:
                SignUpOrSignIn();
                break;
        }
    }

    /**
     * 收藏聚会
     */
    private void collectionSave() {
        // The flag and styling change only in the success callback, so a failed request leaves the
        // button as it was.
        collectionUtil.httpCollectionSave(activityBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                activityBean.setCollect(true);
                btnCollection.setTextColor(getResources().getColor(R.color.white));
                btnCollection.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnCollection.setText("取消收藏");
            }
        });
    }

    /**
     * 取消聚会收藏
     */
    private void collectionCancel() {
        // Mirrors collectionSave: on success the flag goes back to false and the outlined "收藏"
        // style returns.
        collectionUtil.httpCollectionDel(activityBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                activityBean.setCollect(false);
                btnCollection.setTextColor(getResources().getColor(R.color.color37BDEE));
                btnCollection.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                btnCollection.setText("收藏");
            }
        });
    }

    //报名签到
    private void SignUpOrSignIn() {
        // Sign-up is sent only when signUpState is 0 and applyState is 10 (not yet applied), with
        // 1 as the second argument. Sign-in is sent only when applyState is 1 and carries the
        // current coordinates.
        if (activityBean.getSignUpState() == 0 && activityBean.getApplyState() == 10) {
            partyUtil.httpPartySignUp(activityBean.getId(), 1, new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // The local state moves to 0 (pending), so a later tap reaches the waiting
                    // toast instead of sending another sign-up.
                    setButtonState(0);
                    activityBean.setApplyState(0);
                }
            });
        } else if (activityBean.getApplyState() == 1) {
            partyUtil.httpPartySignIn(activityBean.getId(), String.valueOf(MyApplication.longitude), String.valueOf(MyApplication.latitude), new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // The page shows "签到成功" while the local state moves to 2 to match.
                    setButtonState(2);
                    activityBean.setApplyState(2);
                }
            });
        }
        // Reads applyState as it stands when the handler reaches this line, so a tap while the
        // application is pending (0) shows the wait-for-approval toast.
        if (activityBean.getApplyState() == 0) {
            showToast("等待对方同意！");
        }
    }

    //取消聚会
    private void cancelParty() {
        // Passes the party id with 0 and 1 as they stand. The page learns of a completed
        // cancellation through the ACTIVITY_CANCEL event handled below.
        MeetCancelAct.actionStart(this, activityBean.getId(), 0, 1);

    }

    /**
     * Eventbus回调
     *
     * @param event 事件
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        // Any ACTIVITY_CANCEL event sets the button and the local state to -1 before the base
        // class handles the event.
        if (MessageEvent.ACTIVITY_CANCEL == event.getId()) {
            setButtonState(-1);
            activityBean.setApplyState(-1);
        }
        super.onEventCallBack(event);
    }
}
