/*
 * Shows the logged-in user's friend-seeking preferences and lets each one be changed through its
 * own picker screen. initNetLink fetches the saved values through MakeFriendUtil, and fillView
 * writes them into the row TextViews. Tapping a row starts a picker; the chosen values come back
 * as MessageEvents in onEventCallBack, which overwrite the row text and, for work area and
 * hometown, keep the chosen area beans or coordinates in fields. The TextViews are only usable
 * after ButterKnife binds them in onCreate.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MakeFriendBean;
import com.jm.qingmishejiao.bean.OccupationBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.WorkAreaBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.act.MeetAgeAct;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;

/**
 * 征友资料填写
 */
public class MakeFriendAct extends MyTitleBarActivity {

    /**
     * Created in initViewAndUtil; initNetLink dereferences it, so that call has to come first or
     * the request throws NullPointerException.
     */
    MakeFriendUtil makeFriendUtil;

    /**
     * Holds the server data once the request succeeds and stays null until then. Picker results
     * update only the views, never this bean.
     */
    MakeFriendBean makeFriendBean;

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(this);
    }

    @Override
    public void initNetLink() {
        // Only success is overridden here, so the rows are filled only when data arrives.
        makeFriendUtil.httpGetMakeFriendDetails(UserData.getInstance().getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The callback hands over an Object; a payload of any other type would throw
                // ClassCastException on this cast.
                makeFriendBean = (MakeFriendBean) data;
                fillView();
            }
        });
    }

    private void fillView() {
        if (makeFriendBean == null){
            return;
        }

        // A zero bound counts as unset: 20 and 30 give "20-30", while 0 and 30 leave the row
        // untouched.
        if (makeFriendBean.getAgeMin()!=0&&makeFriendBean.getAgeMax()!=0){
            tvAge.setText(makeFriendBean.getAgeMin() + "-" + makeFriendBean.getAgeMax());
        }

        // Same zero-means-unset rule, but joined with a tilde: 160 and 180 show "160~180". A range
        // picked later through SETTING_HEIGHT is joined with a hyphen instead.
        if (makeFriendBean.getHeightMin()!=0&&makeFriendBean.getHeightMax()!=0){
            tvHeight.setText(makeFriendBean.getHeightMin() + "~" + makeFriendBean.getHeightMax());
        }

        //0女1男
        if (makeFriendBean.getSex() == -1) {
            // Any sex value other than -1, 0 or 1 leaves the row text as it was.
            tvObject.setText("不限");
        } else if (makeFriendBean.getSex() == 1) {
            tvObject.setText("男");
        } else if (makeFriendBean.getSex() == 0) {
            tvObject.setText("女");
        }

        tvEdu.setText(makeFriendBean.getEducation());

        // Province, city and district must all be non-null; if any is missing, the row keeps its
        // previous text. Work area below follows the same rule.
        if (makeFriendBean.getHomeSheng() != null &&
                makeFriendBean.getHomeShi() != null &&
                makeFriendBean.getHomeQu() != null) {
            tvHometown.setText(makeFriendBean.getHomeSheng() + "-" +
                    makeFriendBean.getHomeShi() + "-" +
                    makeFriendBean.getHomeQu());
        }

        if (makeFriendBean.getSheng() != null &&
                makeFriendBean.getShi() != null &&
                makeFriendBean.getQu() != null) {
            tvWorkArea.setText(makeFriendBean.getSheng() + "-" +
                    makeFriendBean.getShi() + "-" +
                    makeFriendBean.getQu());
        }

        tvConstellation.setText(makeFriendBean.getConstellation());

        tvOccupation.setText(makeFriendBean.getOccupation());


        //-1：不限    1：单身   2：离异 3：已婚
        switch (makeFriendBean.getEmotionalState() == null ? "" : makeFriendBean.getEmotionalState()){
            // A null state is replaced by "" because switching on a null String throws
            // NullPointerException. "" and any code other than the four cases match nothing, so
            // the row is left unchanged.
            case "-1":
                tvMational.setText("不限");
                break;
            case "1":
                tvMational.setText("单身");
                break;
            case "2":
                tvMational.setText("离异");
                break;
            case "3":
                tvMational.setText("已婚");
                break;
        }

    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, getString(R.string.text_friend_intent));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MakeFriendAct.class);
    }

    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_object)
    LinearLayout llObject;
    @BindView(R.id.ll_educatioin)
    LinearLayout llEducatioin;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.ll_work_area)
    LinearLayout llWorkArea;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_motional)
    LinearLayout llMotional;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_mational)
    TextView tvMational;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView fields up in the window's view tree, so the layout must
        // already be in place when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_age, R.id.ll_height, R.id.ll_object, R.id.ll_educatioin,
            R.id.ll_hometown, R.id.ll_constellation, R.id.ll_work_area, R.id.ll_occupation, R.id.ll_motional})
    public void onViewClicked(View view) {
        // No result is read here; the picked value arrives later as a MessageEvent handled by
        // onEventCallBack.
        switch (view.getId()) {
            case R.id.ll_age:
                MeetAgeAct.actionStart(this, 1);
                break;
            case R.id.ll_height:
                SettingHeightRangeAct.actionStart(this);
                break;
            case R.id.ll_object:
                ObjectAct.actionStart(this, ObjectAct.MAKE);
                break;
            case R.id.ll_educatioin:
                SetEducationAct.actionStart(this, SetEducationAct.make_Freind);
                break;
            case R.id.ll_hometown:
                // Hometown and work area share WorkAreaAct; the second argument, 1 here and 0 for
                // work area, is what tells them apart.
                WorkAreaAct.actionStart(this, 1, WorkAreaAct.MAKE);
                break;
            case R.id.ll_constellation:
                SetConstellationAct.actionStart(this, SetConstellationAct.MAKE);
                break;
            case R.id.ll_work_area:
                WorkAreaAct.actionStart(this, 0, WorkAreaAct.MAKE);
                break;
            case R.id.ll_occupation:
                OccupationAct.actionStart(this, OccupationAct.MAKE);
                break;
            case R.id.ll_motional:
                MotionalAct.actionStart(this, 1);
                break;
            default:
                break;
        }
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_make_friend;
    }

    @Override
    public void onEventCallBack(MessageEvent message) {
        super.onEventCallBack(message);
        // getMessage() is an Object array whose layout depends on the id. Each branch indexes it
        // directly, so a shorter array throws ArrayIndexOutOfBoundsException. For MEET_AGE, 18 and
        // 25 give "18-25".
        if (message.getId() == MessageEvent.MEET_AGE) {
            tvAge.setText(message.getMessage()[0].toString() + "-" + message.getMessage()[1]);
        } else if ((message.getId() == MessageEvent.MEET_AGE_UNLIMITE)) {
            tvAge.setText(message.getMessage()[0].toString());
        } else if (message.getId() == MessageEvent.SETTING_HEIGHT) {
            tvHeight.setText(message.getMessage()[0] + "-" + message.getMessage()[1]);
        } else if (message.getId() == MessageEvent.MEET_MOTIONAL) {
            tvMational.setText(message.getMessage()[0].toString());
        } else if (message.getId() == MessageEvent.EDUCATION_REQUIREMENT) {
            tvEdu.setText(message.getMessage()[0].toString());
        } else if (message.getId() == MessageEvent.SELECT_OBJECT) {
            tvObject.setText(message.getMessage()[0].toString());
        } else if (message.getId() == MessageEvent.ALTER_WORK_AREA) {
            // Province, city and district beans in [0] to [2] are stored even when one is null,
            // but the text changes only when all three are present.
            workProvinceBean = (WorkAreaBean) message.getMessage()[0];
            workCityBean = (WorkAreaBean) message.getMessage()[1];
            workAreaBean = (WorkAreaBean) message.getMessage()[2];
            if (workProvinceBean != null && workCityBean != null && workAreaBean != null) {
                tvWorkArea.setText(workProvinceBean.getName() + "-" + workCityBean.getName() + "-" + workAreaBean.getName());
            }
        } else if (message.getId() == MessageEvent.ALTER_WORK_AREA_LOCATON) {
            // [0] is display text; [1] and [2] must be boxed Doubles, since casting Object to
            // double unboxes and any other type throws ClassCastException.
            tvWorkArea.setText(message.getMessage()[0].toString());
            workLongitude = (double) message.getMessage()[1];
            workLatitude = (double) message.getMessage()[2];
        } else if (message.getId() == MessageEvent.SELECT_HOMETWON) {
            // Mirrors the two work-area branches, storing into the home fields.
            homeProvinceBean = (WorkAreaBean) message.getMessage()[0];
            homeCityBean = (WorkAreaBean) message.getMessage()[1];
            homeAreaBean = (WorkAreaBean) message.getMessage()[2];
            if (homeProvinceBean != null && homeCityBean != null && homeAreaBean != null) {
                tvHometown.setText(homeProvinceBean.getName() + "-" + homeCityBean.getName() + "-" + homeAreaBean.getName());
            }
        } else if (message.getId() == MessageEvent.SELECT_HOMETWON_LOCAITON) {
            tvHometown.setText(message.getMessage()[0].toString());
            homeLongitude = (double) message.getMessage()[1];
            homeLatitude = (double) message.getMessage()[2];
        } else if (message.getId() == MessageEvent.SELECTOR_CONSTELLATION) {
            tvConstellation.setText(message.getMessage()[0].toString());
        } else if (message.getId() == MessageEvent.ALTER_OCCOUPATION) {
            // Only the bean's name is shown; a null bean throws NullPointerException here.
            OccupationBean occupationBean = (OccupationBean) message.getMessage()[0];
            tvOccupation.setText(occupationBean.getName());
        }
    }

    // 工作省市区
    private WorkAreaBean workProvinceBean;
    /**
     * These beans and the coordinates are written only in onEventCallBack; fillView never sets
     * them from the server data.
     */
    private WorkAreaBean workCityBean;
    private WorkAreaBean workAreaBean;
    private double workLongitude, workLatitude;
    // 家乡省市区
    private WorkAreaBean homeProvinceBean;
    private WorkAreaBean homeCityBean;
    private WorkAreaBean homeAreaBean;
    private double homeLongitude, homeLatitude;
}
