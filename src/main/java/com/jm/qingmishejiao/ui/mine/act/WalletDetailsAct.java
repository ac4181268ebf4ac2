/*
 * Shows a paged list of wallet entries, filtered by one of four tabs and by a year-month picked
 * from a bottom dialog. initViewAndUtil maps the launch tab to a request type, builds the date
 * picker and the list, then highlights the starting tab. Each page request goes through
 * XPRefreshLoadUtil's callback, which reads the shared msgType and month fields when the request
 * starts. Tab clicks and picker selections therefore update those fields first and then ask the
 * util to reload. Each row shows a signed amount, a message and a creation time.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.WalletDetailBean;
import com.jm.qingmishejiao.ui.mine.util.WalletDetailUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 钱包明细
 */
public class WalletDetailsAct extends MyTitleBarActivity {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.ll_all)
    FrameLayout llAll;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    @BindView(R.id.ll_recharge)
    FrameLayout llRecharge;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.view_red_packet)
    View viewRedPacket;
    @BindView(R.id.ll_red_packet)
    FrameLayout llRedPacket;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.ll_refund)
    FrameLayout llRefund;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built once in initPickerView and shown on each tap of the date label; its selection listener
     * rewrites month and reloads the list.
     */
    private TimePickerView pvTime;
    private WalletDetailUtil walletDetailUtil;
    /**
     * Handles paging for dataList and the refresh layout; every list request passes through its
     * httpListRecord callback.
     */
    private XPRefreshLoadUtil<WalletDetailBean> refreshLoadUtil;
    private BaseRecyclerAdapter<WalletDetailBean> adapter;
    // 明细类型，-1 表示全部
    private int msgType = -1;
    private LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter and to refreshLoadUtil.startRefresh, so both
     * work on one set of rows.
     */
    private ArrayList<WalletDetailBean> dataList;
    /**
     * Request month as yyyy-MM, starting at the current month; the ternary pads single digits, so
     * a month value of 3 gives "03" while 11 stays "11". The picker listener replaces it with the
     * output of getRequestTime.
     */
    private String month = DateUtil.getYear() + "-" + (DateUtil.getMonth() < 10 ? "0" + DateUtil.getMonth() : DateUtil.getMonth());
    /**
     * Starting tab, 0 to 3 for all, recharge, red packet and refund, read from the launch bundle.
     */
    private int index = 0;

    @Override
    protected int layoutResID() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // Bundle.getInt returns 0 when the key is absent, so the actionStart overload without an
        // index opens the all tab.
        index = data.getInt("index");
    }

    @Override
    public void initViewAndUtil() {
        // Created first because the list callback built in initData calls it for every page
        // request.
        walletDetailUtil = new WalletDetailUtil(this);

        // Tab index and request type differ: all=-1, recharge=2, red packet=1, refund=3.
        msgType = index == 1 ? 2 : index == 2 ? 1 : index == 3 ? 3 : -1;

        // Runs after msgType is set, since requests made through the list callback read msgType
        // when they are issued.
        initData();

        // Only highlights the starting tab. Passing false skips a reload; msgType was already set
        // from the tab index above.
        setShowTab(index, false);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.walletdetails_act_title));
    }

    private void initData() {
        dataList = new ArrayList<WalletDetailBean>();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int currentYear = DateUtil.getYear();
        // Subtracts one because Calendar months count from 0; the label below adds it back for
        // display, so the value from DateUtil is treated as 1-based here and in the month field.
        int currentMonth = DateUtil.getMonth() - 1;
        int currentDay = DateUtil.getCurrentMonthDay();

        //设置日期可选范围
        startDate.set(2019, 1, 1);
        // The picker's range ends today, so later months can't be chosen, and endDate is also the
        // picker's default selection. The startDate month argument above is 0-based as well.
        endDate.set(currentYear, currentMonth, currentDay);//可选择到当前月份的数据

        // The initial label uses the tv_date_year_month format with the year and the zero-padded
        // 1-based month, matching the month field's starting value.
        tvSelectDate.setText(String.format(getResources().getString(R.string.tv_date_year_month)
                , currentYear + "", ((currentMonth + 1) < 10 ? "0" + (currentMonth + 1) : "" + (currentMonth + 1))));

        initPickerView(startDate, endDate);


        initRecyclerView();
    }

    /**
     * 时间转换
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Display format for the date label: four-digit year and two-digit month, each followed by
        // its localized suffix string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + getString(R.string.date_year) + "MM" + getString(R.string.date_month));
        return format.format(date);
    }

    /**
     * 时间转换
     */
    private String getRequestTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Month key sent with requests; it has the same form as the initial month field, so
        // picking the current month requests the same data as at startup.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<WalletDetailBean>(this, R.layout.item_wallte_detail, dataList) {

            @Override
            public void convert(ViewHolder viewHolder, WalletDetailBean item, int position) {
                TextView tv_money = (TextView) viewHolder.getView(R.id.tv_money);
                TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
                TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);

                // A null message or time shows as empty text.
                tv_type.setText(item.getMessage() != null ? item.getMessage() : "");
                // Type 0 is shown with a minus sign; any other type value gets a plus.
                tv_money.setText((item.getType() == 0 ? "-" : "+") + StringUtil.doubleToString(item.getAmount()));
                tv_time.setText(item.getCreateTime() != null ? item.getCreateTime() : "");
            }
        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<WalletDetailBean>(this, smartRefreshLayout);
        // httpListRecord is the util's hook for fetching one page and receives the page number and
        // size that the util tracks.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                // msgType and month are read as each request starts, so a reload after changing
                // either one fetches with the new filter.
                walletDetailUtil.httpWalletDetails(msgType, month, pageIndex, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        // Only a response with a data object updates the list, and its page object
                        // is passed on; without it, refreshListData is not called and the current
                        // rows stay.
                        if (jsonObject.optJSONObject("data") != null) {
                            JSONObject objData = jsonObject.optJSONObject("data");
                            JSONObject page = objData.optJSONObject("page");
                            refreshLoadUtil.refreshListData(page, WalletDetailBean.class);
                        }
                        // Called on every success, with or without data, and again in error, so
                        // each finished request stops the layout's refresh or load.
                        refreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object data) {
                        super.error(data);
                        refreshLoadUtil.stopRefreshLoad();
                    }
                });
            }

        });
    }

    private void initPickerView(Calendar startDate, Calendar endDate) {
        // Selecting a date changes the label and the request month, then reloads under the current
        // tab's msgType.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvSelectDate.setText(getTime(date));

                month = getRequestTime(date);
                refreshLoadUtil.reloadListData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText(getString(R.string.tv_cancel))   //取消按钮文字
                .setSubmitText(getString(R.string.tv_finish)) //确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(Color.parseColor("#29A314"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#232323"))//设置选中项的颜色
                .setOutSideColor(0x00000000)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.date_minute), getString(R.string.date_second))//年月日时分秒的label
                .isCenterLabel(false) //设置是否显示label  ，如显示“年”、“月”等
                .isDialog(true)//是否显示为对话框样式
                .setDate(endDate)//设置默认选中的时间
                .build();
        // The dialog content is turned into a full-width sheet at the bottom: the container spans
        // the width with no side margins, and the window uses a slide animation, sits at the
        // bottom and has no dim behind it. The null checks leave the default layout if no dialog
        // or window exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0F);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onViewClicked; every method that touches views
        // depends on this binding.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.ll_all, R.id.ll_recharge, R.id.ll_red_packet, R.id.ll_refund, R.id.tv_select_date})
    public void onViewClicked(View view) {
        // Each tab sets msgType before setShowTab, because setShowTab reloads at once and that
        // reload's request reads msgType.
        switch (view.getId()) {
            case R.id.ll_all:
                msgType = -1;
                setShowTab(0, true);
                break;
            case R.id.ll_recharge:
                msgType = 2;
                setShowTab(1, true);
                break;
            case R.id.ll_red_packet:
                msgType = 1;
                setShowTab(2, true);
                break;
            case R.id.ll_refund:
                msgType = 3;
                setShowTab(3, true);
                break;
            case R.id.tv_select_date:
                // pvTime is built in initPickerView, so this tap depends on initViewAndUtil having
                // run.
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * When isReload is true, the reload starts before the tabs are repainted, so callers must
     * update msgType first. Every tab is reset to black text with a hidden underline, then the
     * chosen one gets the accent colour and a visible underline; an index outside 0 to 3 leaves no
     * tab highlighted.
     */
    private void setShowTab(int index, boolean isReload) {
        if (isReload) {
            refreshLoadUtil.reloadListData();
        }

        tvAll.setTextColor(Color.parseColor("#FF000000"));
        tvRecharge.setTextColor(Color.parseColor("#FF000000"));
        tvRedPacket.setTextColor(Color.parseColor("#FF000000"));
        tvRefund.setTextColor(Color.parseColor("#FF000000"));

        viewAll.setVisibility(View.GONE);
        viewRecharge.setVisibility(View.GONE);
        viewRedPacket.setVisibility(View.GONE);
        viewRefund.setVisibility(View.GONE);

        switch (index) {
            case 0: {
                tvAll.setTextColor(Color.parseColor("#FFFE5455"));
                viewAll.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                tvRecharge.setTextColor(Color.parseColor("#FFFE5455"));
                viewRecharge.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                tvRedPacket.setTextColor(Color.parseColor("#FFFE5455"));
                viewRedPacket.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                tvRefund.setTextColor(Color.parseColor("#FFFE5455"));
                viewRefund.setVisibility(View.VISIBLE);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Opens with no index, which initData reads as 0, the all tab.
     */
    public static void actionStart(Context context) {
        Bundle data = new Bundle();
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, data);
    }

    /**
     * index selects the starting tab, 0 to 3; initViewAndUtil converts it to the request type.
     */
    public static void actionStart(Context context, int index) {
        Bundle data = new Bundle();
        data.putInt("index", index);
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, data);
    }

}
