/*
 * Shows the signed-in user's withdrawal records as a paged list with pull-to-refresh.
 * initViewAndUtil creates WalletDetailUtil first, then builds the adapter over a list field that
 * the adapter and the XPRefreshLoadUtil paging helper share. The helper asks for each page through
 * httpListRecord, which forwards to httpCashLogs. On success the JSON goes back into the helper
 * and the empty placeholder is updated. On failure the loading indicators stop and the list is
 * left as it was.
 */
package com.jm.qingmishejiao.ui.wallet.act;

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
import com.jm.qingmishejiao.bean.WithdrawalBean;
import com.jm.qingmishejiao.ui.mine.util.WalletDetailUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WithdrawRecordAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    ImageView tvNull;
    /**
     * Drives the refresh and load-more gestures on refreshLayout and merges each page's results
     * into list.
     */
    private XPRefreshLoadUtil<WithdrawalBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<WithdrawalBean> adapter;
    /**
     * The same instance is handed to both the adapter and startRefresh, so it must never be
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<WithdrawalBean> list = new ArrayList<>();

    /**
     * Must exist before initRecyclerView runs, because the paging callback calls it.
     */
    WalletDetailUtil walletDetailUtil;

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(true).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<WithdrawalBean>(this, R.layout.item_withdraw_record, list) {
            @Override
            public void convert(ViewHolder holder, WithdrawalBean o, int position) {
                // Type 0 shows the Alipay account; every other type value is treated as a
                // bank-card record.
                if (o.getType() == 0) {
                    holder.setText(R.id.tv_account_name, "支付宝账号:");
                    holder.setText(R.id.tv_account, o.getAlipayAccount());
                } else {
                    holder.setText(R.id.tv_account_name, "银行卡账号:");
                    holder.setText(R.id.tv_account, o.getBankAccount());
                }
                holder.setText(R.id.tv_money, "￥ " + String.valueOf(o.getCount()));
                TextView textView = holder.getView(R.id.tv_state);
                // State 0 shows as pending in orange, 1 as completed in green, and any other
                // value, including unknown codes, as failed in red.
                if (o.getState() == 0) {
                    ColorUtil.setTextColor(textView, R.color.colorFFA072);
                    textView.setText("待完成");
                } else if (o.getState() == 1) {
                    ColorUtil.setTextColor(textView, R.color.color04BE72);
                    textView.setText("已完成");
                } else {
                    ColorUtil.setTextColor(textView, R.color.colorFF3A3A);
                    textView.setText("失败");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Registers the page loader; the helper calls httpListRecord with the page to fetch on
        // refresh and on load-more.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageSize, int page) {
                // The callback receives pageSize before page, but httpCashLogs takes page first,
                // so the arguments are swapped here on purpose.
                walletDetailUtil.httpCashLogs(page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Casts the success payload to JSONObject, so any other payload type fails
                        // here.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, WithdrawalBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // This hides the empty placeholder when there are records and shows it
                        // otherwise.
                        if (list.size() != 0) {
                            tvNull.setVisibility(View.GONE);
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(Object o) {
                        // Only the indicators are stopped, so the spinner does not hang; the
                        // existing records and the placeholder stay as they were.
                        super.error(o);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_withdraw_record));
    }

    /**
     * Passes an empty bundle, because this screen reads no extras.
     */
    public static void actinStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, WithdrawRecordAct.class, bundle);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
