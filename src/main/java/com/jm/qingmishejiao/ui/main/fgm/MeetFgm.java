package com.jm.qingmishejiao.ui.main.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.core.common.widget.viewpager.NoScrollViewPager;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.act.ActivitySreenAct;
import com.jm.qingmishejiao.ui.meet.act.MeetSreenAct;
import com.jm.qingmishejiao.ui.meet.act.MyApplyActivtyAct;
import com.jm.qingmishejiao.ui.meet.act.MyApplyMeetAct;
import com.jm.qingmishejiao.ui.meet.act.MyReleaseActivityAct;
import com.jm.qingmishejiao.ui.meet.act.MyReleaseMeetAct;
import com.jm.qingmishejiao.ui.meet.fgm.MeetActivityFgm;
import com.jm.qingmishejiao.ui.meet.fgm.MeetMeetFgm;
import com.jm.qingmishejiao.widget.dialog.PopupMeetDialog;

public class MeetFgm extends MyTitleBarFragment {


    @BindView(R.id.tv_meet)
    TextView tvMeet;
    @BindView(R.id.view_meet)
    View viewMeet;
    @BindView(R.id.tv_act)
    TextView tvAct;
    @BindView(R.id.view_act)
    View viewAct;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_new_msg)
    TextView tvNewMsg;
    Unbinder unbinder;
    @BindView(R.id.left_text)
    TextView leftText;
    ViewPagerFgmUtil viewPagerFgmUtil;
    /**
     * Current page index, 0 for meet and 1 for activity. Only setTitle sets it, and the title-left
     * click reads it to pick which screen to open.
     */
    private int type = 0;
    PopupMeetDialog popupMeetActivity;

    /**
     * Order gives the page indexes: 0 is meet and 1 is activity. setTitle and onViewClicked rely
     * on this.
     */
    Class[] fragments = {
            MeetMeetFgm.class,
            MeetActivityFgm.class
    };

    @Override
    protected int layoutResID() {
        return R.layout.fragment_meet;
    }

    @Override
    public void initViewAndUtil(View view) {
        viewPagerFgmUtil = new ViewPagerFgmUtil(this);
        viewPagerFgmUtil.init(viewPager, fragments, null,
                new ViewPagerFgmUtil.TabBarCallBack() {
                    @Override
                    public void changeTabBar(int page) {
                        setTitle(page);
                    }
                });

        // The badge is computed here once the views exist, and again in onEvent.
        initPartyMsg();

    }

    /**
     * 判断派对消息
     */
    private void initPartyMsg() {
        // Hides the badge first so that cleared flags remove it. It shows if any of the six flags
        // in the "party" store is true, and missing keys count as false.
        tvNewMsg.setVisibility(View.GONE);
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
        if ((boolean) sharedPreferencesTool.getParam("myApplyMeet", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
        if ((boolean) sharedPreferencesTool.getParam("myApplyActivity", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
        if ((boolean) sharedPreferencesTool.getParam("MeetSignUp", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
        if ((boolean) sharedPreferencesTool.getParam("MeetSignIn", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
        if ((boolean) sharedPreferencesTool.getParam("ActivitySignUp", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
        if ((boolean) sharedPreferencesTool.getParam("ActivitySignIn", false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * All four click targets share this handler and branch on the view id.
     */
    @OnClick({R.id.ll_meet, R.id.ll_act, R.id.ll_title_left, R.id.rl_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_meet:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_act:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_title_left:
                // type follows the last page given to setTitle, so the screen opened matches the
                // highlighted tab.
                if (type == 0) {
                    MeetSreenAct.actionStart(getContext());
                } else {
                    //活动
                    ActivitySreenAct.actionStart(getContext());
                }
                break;
            case R.id.rl_title_right:
                // The dialog is rebuilt on every click. Its listeners capture this preference
                // tool, so a tap inside writes to the same "party" store.
                SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
                popupMeetActivity = new PopupMeetDialog(getContext(), new PopupMeetDialog.PopupClickListener() {
                    @Override
                    public void onClickRelMeet() {

                        MyReleaseMeetAct.actionStart(getContext());
                    }

                    @Override
                    public void onClickApplyMeet() {
                        MyApplyMeetAct.actionStart(getContext());
                        // After the flag is cleared, MY_APPLY_MEET is posted. onEvent answers that
                        // id by rerunning initPartyMsg, so the badge goes once no flag remains.
                        sharedPreferencesTool.setParam("myApplyMeet", false);
                        popupMeetActivity.setIvApplyMeetVisible(false);
                        postEvent(MessageEvent.MY_APPLY_MEET);
                    }

                    @Override
                    public void onClickRelAct() {
                        MyReleaseActivityAct.actionStart(getContext());
                    }

                    @Override
                    public void onClickApplyAct() {
                        MyApplyActivtyAct.actionStart(getContext());
                        // Same as the meet case, but with the activity flag and the
                        // MY_APPLY_ACTIVITY id.
                        sharedPreferencesTool.setParam("myApplyActivity", false);
                        popupMeetActivity.setIvApplyActivityVisible(false);
                        postEvent(MessageEvent.MY_APPLY_ACTIVITY);
                    }

                });
                // The meet apply dot starts hidden. The checks below only turn dots on.
                popupMeetActivity.setIvApplyMeetVisible(false);
                // Either the sign-up or the sign-in flag lights the meet dot. The activity flags
                // do the same for the activity dot.
                if ((boolean) sharedPreferencesTool.getParam("MeetSignUp", false)) {
                    popupMeetActivity.setIvMeetVisible(true);
                }
                if ((boolean) sharedPreferencesTool.getParam("MeetSignIn", false)) {
                    popupMeetActivity.setIvMeetVisible(true);
                }
                if ((boolean) sharedPreferencesTool.getParam("ActivitySignUp", false)) {
                    popupMeetActivity.setIvActivityVisible(true);
                }
                if ((boolean) sharedPreferencesTool.getParam("ActivitySignIn", false)) {
                    popupMeetActivity.setIvActivityVisible(true);
                }
                if ((boolean) sharedPreferencesTool.getParam("myApplyMeet", false)) {
                    popupMeetActivity.setIvApplyMeetVisible(true);
                }
                if ((boolean) sharedPreferencesTool.getParam("myApplyActivity", false)) {
                    popupMeetActivity.setIvApplyActivityVisible(true);
                }
                // Anchored to the title-right view that was clicked.
                popupMeetActivity.showPopup(view);
                break;
        }
    }

    /**
     * The selected label gets bold at 21 and the other regular at 15. One-argument setTextSize
     * takes sp. Any value other than 0 counts as the activity tab.
     */
    private void setTitle(int type) {
        if (type == 0) {
            tvMeet.setTextSize(21);
            tvMeet.setTypeface(Typeface.DEFAULT_BOLD);
            viewMeet.setVisibility(View.VISIBLE);
            tvAct.setTextSize(15);
            tvAct.setTypeface(Typeface.DEFAULT);
            viewAct.setVisibility(View.GONE);
            ivTitleLeft.setVisibility(View.VISIBLE);
            tvTitleLeft.setVisibility(View.GONE);
            this.type = type;
        } else {
            tvAct.setTextSize(21);
            tvAct.setTypeface(Typeface.DEFAULT_BOLD);
            viewAct.setVisibility(View.VISIBLE);
            tvMeet.setTextSize(15);
            tvMeet.setTypeface(Typeface.DEFAULT);
            viewMeet.setVisibility(View.GONE);
            ivTitleLeft.setVisibility(View.GONE);
            tvTitleLeft.setVisibility(View.VISIBLE);
            this.type = type;
        }
    }

    @Override
    public void initNetLink() {

    }


    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getId() == MessageEvent.VIEWPAGE_STATE) {
            // The first message element must be a non-null Boolean, or the cast and unboxing
            // throw.
            viewPager.setNoScroll((Boolean) event.getMessage()[0]);
        } else if (event.getId() == MessageEvent.MY_MEET ||
                event.getId() == MessageEvent.MY_APPLY_MEET ||
                event.getId() == MessageEvent.MY_ACTIVITY ||
                event.getId() == MessageEvent.MY_APPLY_ACTIVITY) {
            // These four events rebuild the badge from the stored flags.
            initPartyMsg();
        }
    }
}
