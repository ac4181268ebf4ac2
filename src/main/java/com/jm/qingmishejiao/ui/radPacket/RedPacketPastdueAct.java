/*
 * Screen for an expired red envelope: it reads a message id from its launch extras, then fills the
 * amount, refund method, reason and time lines. The text comes from string resources plus a
 * formatted fixed amount. No request is made, since initNetLink is empty. Start it through
 * actionStart so the extras carry the expected key.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

public class RedPacketPastdueAct extends MyTitleBarActivity {
    private long messageId;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // Bundle.getLong returns 0 when the key is missing.
        messageId = extras.getLong("messageId");
    }

    public static void actionStart(Context context, long messageId) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putLong("messageId", messageId);
        IntentUtil.intentToActivity(context, RedPacketPastdueAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the decor view, so it has to run after the content
        // view exists.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_red_packet_pastdue;
    }

    @Override
    public void initViewAndUtil() {
        initWidget();
    }

    private void initWidget() {
        try {
            // If formatting throws, the stack trace is printed and the amount view keeps its
            // layout text; the remaining lines are still set.
            tvMoney.setText(String.format(getResources().getString(R.string.red_package_sum_conjunction), DoubleUtil.toFormatString("0.00")));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        tvManner.setText(R.string.red_package_return);
        tvCause.setText(R.string.red_package_return_content);
        tvTime.setText(R.string.red_package_return_time);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.redpackagepastdue_act_title));
    }

    @Override
    public void initNetLink() {

    }
}
