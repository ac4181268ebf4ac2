/*
 * Lets the user pick a start and an end date-time for a party and sends both back through an
 * event. Each of two SelectTimeDialog instances writes its chosen Date into a field and shows it
 * as text. TextViewUtil watches both text views and turns the title's right-hand "complete" action
 * on only once both are filled. Tapping that action while it is on posts
 * MessageEvent.ACTIVITY_TIME with the two dates and closes the screen.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.TextViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.widget.dialog.SelectTimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择派对时间
 */
public class ActivityTimeAct extends MyTitleBarActivity {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Each Date stays null until its dialog reports a choice; these are the values posted, not the
     * formatted text.
     */
    private Date startDate;
    private Date endDate;

    private SelectTimeDialog startTimeDialog;
    private SelectTimeDialog endTimeDialog;
    /**
     * Written only by the TextViewUtil callback: false while either time text is empty, true once
     * both have text.
     */
    boolean clickable;

    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_time;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        initDialog();
        initTextView();
    }

    private void initTextView() {
        // Both text views are passed, so clearing either one sends the state back to haveNull,
        // which greys the action and disables it.
        TextViewUtil.checkTextViewState(new TextViewUtil.TextStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(),R.color.color999999);
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(),R.color.colorFD7883);
                clickable = true;
            }
        }, tvEndTime, tvStartTime);
    }

    private void initDialog() {
        startTimeDialog = new SelectTimeDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minutes are the finest unit shown; a time of 9:05 is written as "09:05" after
                // the date.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                startDate = date;
                tvStartTime.setText(time);
            }
        });
        endTimeDialog = new SelectTimeDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                endDate = date;
                tvEndTime.setText(time);
            }
        });
    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        // Each row opens its own dialog, and the dialogs stay separate, so each can only change
        // its own Date.
        switch (view.getId()) {
            case R.id.rl_start_time:
                startTimeDialog.show();
                break;
            case R.id.rl_end_time:
                endTimeDialog.show();
                break;
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_select_time), getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a time is still missing does nothing, so the event never carries a
                // null date from an unfilled field.
                if (clickable){
                    postEvent(MessageEvent.ACTIVITY_TIME, startDate,endDate);
                    finish();
                }
            }
        });
    }

    /**
     * Takes no arguments, so both times always start empty.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ActivityTimeAct.class);
    }
}
