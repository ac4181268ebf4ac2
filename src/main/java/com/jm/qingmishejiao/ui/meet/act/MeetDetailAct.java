/*
 * Shows the detail screen for one party, whose id arrives in the bundle built by actionStart.
 * initNetLink fetches the detail with the app's stored coordinates, parses the "data" object into
 * meetBean, and fillView fills the organiser profile, badges, requirements, countdown, payment
 * mode, distance and images. setButtonState then maps the viewer's apply state onto the sign-up,
 * cancel and share rows. Click handlers, sign-up/sign-in requests and the MEET_CANCEL event all
 * read or change the shared meetBean, so the button state and meetBean's apply state are updated
 * together.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

/**
 * Describe:聚会详情
 */
public class MeetDetailAct extends MyTitleBarActivity {
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.iv_one_image)
    ImageView ivOneImage;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_meet_type)
    TextView tvMeetType;
    @BindView(R.id.tv_meet_ask)
    TextView tvMeetAsk;
    @BindView(R.id.tv_meet)
    TextView tvMeet;
    @BindView(R.id.tv_meet_explain)
    TextView tvMeetExplain;
    @BindView(R.id.tv_meet_add)
    TextView tvMeetAdd;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_sign_up)
    RelativeLayout rlSignUp;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.tv_report)
    TextView tvReport;
    //状态原因
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_shared)
    RelativeLayout rlShared;

    /**
     * Party detail parsed from the server response; it stays null until getMeetDetial succeeds,
     * and every click handler and state method dereferences it.
     */
    private MeetBean meetBean;

    /**
     * Id of the party to load, read in initData and sent with the detail request.
     */
    private int partyId;
    private PartyUtil partyUtil;

    /**
     * Drives the sign-up countdown started in fillView; each tick rewrites tvMeet.
     */
    ReciprocalUtil reciprocalUtil;
    /**
     * Opens the party's location on a map when the address text is tapped.
     */
    LocationUtil locationUtil;

    @Override
    public void initViewAndUtil() {
        locationUtil = new LocationUtil(this);

        partyUtil = new PartyUtil(this);

        reciprocalUtil = new ReciprocalUtil();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the same "partyId" key that actionStart writes; a bundle without the key yields 0,
        // per Bundle.getInt.
        partyId = savedInstanceState.getInt("partyId");
    }

    @Override
    public void initNetLink() {
        // Loading is started here rather than in initData, so partyId is already set when the
        // request is built.
        getMeetDetial();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_meet_detail));
    }

    /**
     * Entry point for other screens: packs the party id under "partyId" and starts this activity
     * through IntentUtil.
     */
    public static void actionStart(Context context, int partyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("partyId", partyId);
        IntentUtil.intentToActivity(context, MeetDetailAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; fillView
        // and setButtonState write to these fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_share, R.id.btn_chat, R.id.tv_meet_add, R.id.tv_report, R.id.rl_head, R.id.tv_cause,
            R.id.btn_sign_up, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // All branches read meetBean, so taps only work as intended after the detail request has
        // filled it in.
        switch (view.getId()) {
            case R.id.tv_meet_add://地址
                // Coordinates are passed longitude first, then latitude.
                locationUtil.trunGDMap(meetBean.getLongitude(), meetBean.getLatitude());
                break;
            case R.id.btn_sign_up://报名/签到
                SignUpOrSignIn();
                break;
            case R.id.btn_cancel://取消聚会
                cancelParty();
                break;
            case R.id.rl_head://个人主页
                PersonalHomePageAct.actionStart(this, meetBean.getAccountId());
                break;
            case R.id.tv_cause://状态
                // Shows the server-supplied cause text; tvCause is only made visible when the
                // party's own state is -1.
                PublicHintDialog dialog = new PublicHintDialog(getActivity());
                dialog.setContent(meetBean.getCause());
                dialog.getDialog().show();
                break;
            case R.id.btn_chat://聊天
                // Chat is opened only when the organiser is not the logged-in user, so a user
                // never starts a private chat with themselves.
                if (meetBean.getAccountId() != UserData.getInstance().getId()) {
                    RongIM.getInstance().startPrivateChat(this, String.valueOf(meetBean.getAccountId()),
                            meetBean.getNick());
                }
                break;
            case R.id.btn_share://分享
                // The shared item goes in the first slot of the array, with the other two slots
                // left null, together with type 1.
                RecommendFriendAct.actionStart(this, 1, new Parcelable[]{meetBean, null, null});
                break;
            case R.id.tv_report://举报
                ReportAct.actionStart(this, meetBean.getId(), ReportAct.REPORT_MEET);
                break;
            default:
                break;
        }
    }

    /**
     * 获取聚会详情
     */
    private void getMeetDetial() {
        partyUtil.httpPartyDetailMeet(partyId, MyApplication.longitude, MyApplication.latitude,
                new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Only a non-null "data" object is parsed; otherwise the screen keeps its
                        // empty layout and meetBean stays null.
                        JSONObject object = ((JSONObject) o).optJSONObject("data");
                        if (object != null) {
                            meetBean = GsonUtil.gsonToBean(object, MeetBean.class);
                            fillView();
                        }
                    }
                });
    }

    /**
     * 填充数据
     */
    private void fillView() {
        // Guard for a response that parsed to nothing; without it every getter below would fail.
        if (meetBean == null) {
            return;
        }

        GlideUtil.loadImage(this, meetBean.getAvatar(), ivHead);

        // Non-members hide the VIP icon; members get an icon chosen by grade, and a grade other
        // than 0, 1 or 2 leaves whatever image the view already had.
        if (meetBean.getIsMember() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
            switch (meetBean.getGrade()) {
                case 1:
                    ivVip.setImageResource(R.drawable.home_icon_vip01_nk);
                    break;
                case 2:
                    ivVip.setImageResource(R.drawable.home_icon_vip02_zs);
                    break;
                case 0:
                    ivVip.setImageResource(R.drawable.home_icon_vip03_yk);
                    break;
            }
        }
        tvName.setText(meetBean.getNick());

        // Each verification badge is shown for any non-zero flag and hidden for 0.
        if (meetBean.getIdCard() != 0) {
            ivCard.setVisibility(View.VISIBLE);
        } else {
            ivCard.setVisibility(View.GONE);
        }
        if (meetBean.getEducation() != 0) {
            ivEdu.setVisibility(View.VISIBLE);
        } else {
            ivEdu.setVisibility(View.GONE);
        }
        if (meetBean.getHouse() != 0) {
            ivHous.setVisibility(View.VISIBLE);
        } else {
            ivHous.setVisibility(View.GONE);
        }
        if (meetBean.getCar() != 0) {
            ivCar.setVisibility(View.VISIBLE);
        } else {
            ivCar.setVisibility(View.GONE);
        }
        if (meetBean.getEnterprise() != 0) {
            ivBusi.setVisibility(View.VISIBLE);
        } else {
            ivBusi.setVisibility(View.GONE);
        }

        // Organiser gender picks the styling of the age and city tags: 0 gives blue backgrounds
        // and text, any other value gives the red variants.
        if (meetBean.getSexMain() == 0) {//性别  0男 1女
            tvAge.setText(String.valueOf(meetBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null,
                    null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

            tvCity.setText(meetBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
        } else {
            tvAge.setText(String.valueOf(meetBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null,
                    null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

            tvCity.setText(meetBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
        }

        // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" string shows without seconds;
        // the string must be at least 16 characters long.
        tvTime.setText(meetBean.getCreateTime().substring(0, 16));
        tvMeetType.setText(meetBean.getGenre());

        String sex = null;
        // Any value other than -1, 0 or 1 leaves sex null, which string concatenation prints as
        // "null".
        switch (meetBean.getSex()) {//-1不限,0男,1女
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

        String age;
        // Either bound at -1 means no age limit; otherwise e.g. 18 and 30 give "18-30岁", so the
        // line reads like "性别不限|5人|18-30岁".
        if (meetBean.getAgeMin() == -1 || meetBean.getAgeMax() == -1) {
            age = "年龄不限";
        } else {
            age = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
        }
        tvMeetAsk.setText(sex + "|" + meetBean.getNum() + "人|" + age);

        tvMeetAdd.setText(meetBean.getSite());

        // Time left derived from the creation and apply times; -1 is handled as an already
        // finished sign-up period.
        long time = DateUtil.getSuplueTime(meetBean.getCreateTime(), meetBean.getApplyTime());
        if (time == -1) {
            // If the viewer never signed up (apply state 10), the button is greyed out and the
            // party's own state is set to 1 so later checks see it as closed.
            if (meetBean.getApplyState() == 10) {
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                meetBean.setState(1);
            }
            tvMeet.setText("已结束");
        } else {
            // Counts down from the remaining time (cast to int); each tick shows the number plus
            // "s", and onFinish applies the same closing steps as the expired branch.
            reciprocalUtil.reciprocal((int) time, new ReciprocalUtil.OnGetCodeCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCode(int code) {

                    tvMeet.setText(String.valueOf(code) + "s");
                }

                @Override
                public void onFinish() {
                    if (meetBean.getApplyState() == 10) {
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                        meetBean.setState(1);
                    }
                    tvMeet.setText("已结束");
                }
            });
        }
        tvMeetExplain.setText(meetBean.getExplain());

        // Payment mode: 0 host pays, 1 guest pays, 2 free, 3 split; other values keep the button's
        // existing text.
        switch (meetBean.getMoney()) {
            case 0:
                btnPay.setText("我请客");
                break;
            case 1:
                btnPay.setText("对方请客");
                break;
            case 2:
                btnPay.setText("免费");
                break;
            case 3:
                btnPay.setText("AA");
                break;
        }

        // Two decimals with the default locale, e.g. 1.234 becomes "1.23km".
        tvDistance.setText(String.format("%.2f", meetBean.getDistance()) + "km");
        //  状态
        setButtonState(meetBean.getApplyState());

        //图片
        TopicUtil.initChildRecycler(getActivity(), recyclerView, meetBean.getImgList(), ivOneImage);

        // Ids are compared as strings; when the viewer is the organiser the sign-up row is hidden,
        // overriding what setButtonState chose.
        if (String.valueOf(UserData.getInstance().getId()).equals(String.valueOf(meetBean.getAccountId()))) {
            rlSignUp.setVisibility(View.GONE);
        }
    }

    /**
     * Maps an apply state to button text, colours and row visibility: 10 not applied, 0 applying,
     * 1 awaiting sign-in, 2 signed in, 3 sign-in failed, -1 cancelled, -2 and 4 sign-up failed.
     * Unlisted states change nothing. Afterwards the party's own state -1 overrides everything by
     * hiding the cancel, share and sign-up rows and showing the cause text.
     */
    private void setButtonState(int state) {
        switch (state) {
            //默认状态
            case 10:
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                btnSignUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                btnSignUp.setText("报名");
                break;
            //报名中
            case 0:
                btnSignUp.setText("报名中");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnSignUp.setTextColor(getResources().getColor(R.color.white));
                break;
            //待签到
            case 1:
                btnSignUp.setText("签到");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnSignUp.setTextColor(getResources().getColor(R.color.white));
                // Awaiting sign-in is the only state that reveals the cancel row and hides
                // sharing, matching cancelParty, which acts only in state 1.
                rlCancel.setVisibility(View.VISIBLE);
                rlShared.setVisibility(View.GONE);
                break;
            //签到成功
            case 2:
                btnSignUp.setText("签到成功");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                btnSignUp.setTextColor(getResources().getColor(R.color.white));
                rlCancel.setVisibility(View.GONE);
                rlShared.setVisibility(View.GONE);
                break;
            //签到失败
            case 3:
                btnSignUp.setText("签到失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                rlCancel.setVisibility(View.GONE);
                rlShared.setVisibility(View.GONE);
                break;
            //取消
            case -1:
                // A cancelled application keeps the cancel row visible but relabels its button
                // "已取消" and removes the sign-up row.
                rlCancel.setVisibility(View.VISIBLE);
                rlSignUp.setVisibility(View.GONE);
                rlShared.setVisibility(View.GONE);
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                btnSignUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                btnCancel.setText("已取消");
                break;
            //报名失败
            case -2:
                btnSignUp.setText("报名失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                break;
            //报名失败
            case 4:
                btnSignUp.setText("报名失败");
                btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                break;
        }

        if (meetBean.getState() == -1) {//派对自身的状态
            rlCancel.setVisibility(View.GONE);
            rlShared.setVisibility(View.GONE);
            rlSignUp.setVisibility(View.GONE);
            tvCause.setVisibility(View.VISIBLE);
        }
    }

    ////报名/签到
    private void SignUpOrSignIn() {
        // Sign-up is sent only when both the sign-up flag is 0 and the apply state is 10; sign-in
        // only in state 1. Every other state makes the tap a no-op.
        if (meetBean.getSignUpState() == 0 && meetBean.getApplyState() == 10) {//未报名 state==10
            partyUtil.httpPartySignUp(meetBean.getId(), 0, new RequestCallBack() {
                @Override
                public void success(Object object) {
                    // On success the button is redrawn and meetBean's apply state updated, so a
                    // second tap takes the sign-in path or does nothing.
                    setButtonState(0);
                    meetBean.setApplyState(0);
                }
            });
        } else if (meetBean.getApplyState() == 1) {//待签到 state == 1
            // Sign-in sends the app's stored coordinates as strings together with the party id.
            partyUtil.httpPartySignIn(meetBean.getId(), String.valueOf(MyApplication.longitude),
                    String.valueOf(MyApplication.latitude), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            setButtonState(2);
                            meetBean.setApplyState(2);
                        }
                    });
        }
    }

    ////取消聚会
    private void cancelParty() {
        // Cancelling is offered only while awaiting sign-in; the result comes back as a
        // MEET_CANCEL event handled in onEvent.
        if (meetBean.getApplyState() == 1) {
            MeetCancelAct.actionStart(this, meetBean.getId(), 1, 0);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        // On a cancel event both the button state and meetBean move to -1, so later taps on
        // sign-up or cancel do nothing.
        if (event.getId() == MessageEvent.MEET_CANCEL) {
            setButtonState(-1);
            meetBean.setApplyState(-1);
        }
        // Passed on to the base class after local handling so its own event processing still runs.
        super.onEvent(event);
    }
}
