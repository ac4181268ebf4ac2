/*
 * Shows a paged, pull-to-refresh list of balance entries. XPRefreshLoadUtil drives loading by
 * calling httpListRecord, which fetches a page with WalletDetailUtil.httpGetBalanceDetail. The
 * JSON result goes to refreshListData, which fills the same list the adapter draws; the callback
 * then stops the refresh animation and toggles the empty-state image. Each row's label, sign and
 * colour come from the entry's form code.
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
import com.jm.qingmishejiao.bean.BalanceBean;
import com.jm.qingmishejiao.ui.mine.util.WalletDetailUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 余额明细
 */
public class BalanceDetailsAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    ImageView tvNull;

    WalletDetailUtil walletDetailUtil;

    private BaseRecyclerAdapter<BalanceBean> adapter;
    private XPRefreshLoadUtil<BalanceBean> xpRefreshLoadUtil;
    /**
     * One list instance is shared by the adapter and XPRefreshLoadUtil, so it has to be changed in
     * place rather than replaced.
     */
    private List<BalanceBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //刷新
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);

        //布局管理
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true)
                .build()
                .linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<BalanceBean>(this, R.layout.item_balance_detail, list) {

            @Override
            public void convert(final ViewHolder holder, final BalanceBean info, final int position) {


                // Maps form to a label: -1 is a withdrawal, and 0, 1 and 2 are month, year and
                // lifetime membership rewards; any other value sets no label for the row.
                switch (info.getForm()) {
                    case -1:
                        holder.setText(R.id.tv_content, "提现");
                        break;
                    case 0:
                        holder.setText(R.id.tv_content, "月卡会员奖励");
                        break;
                    case 1:
                        holder.setText(R.id.tv_content, "年卡会员奖励");
                        break;
                    case 2:
                        holder.setText(R.id.tv_content, "终身会员奖励");
                        break;
                }
                holder.setText(R.id.tv_time, info.getCreateTime());
                TextView tvMoney = holder.getView(R.id.tv_money);
                // A withdrawal (form -1) shows red with a leading minus, e.g. money 50 gives
                // "-50"; every other form shows green with "+", e.g. form 1 with 30 gives "+30".
                if (info.getForm() == -1) {
                    ColorUtil.setTextColor(tvMoney, R.color.colorFF3A3A);
                    tvMoney.setText("-" + info.getMoney());
                } else {
                    ColorUtil.setTextColor(tvMoney, R.color.color04BE72);
                    tvMoney.setText("+" + info.getMoney());
                }


            }


        };

        recyclerView.setAdapter(adapter);

        // Registers the page loader; XPRefreshLoadUtil calls httpListRecord with its own number
        // and limit values.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int number, int limit) {
                // Note the order: limit goes first and number second, the reverse of the
                // callback's parameters; -1 is passed through unchanged.
                walletDetailUtil.httpGetBalanceDetail(limit, number, -1, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // refreshListData writes into list, so the size check below sees the
                        // updated rows.
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, BalanceBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // tvNull shows only while the list is empty.
                        if (list.size() != 0) {
                            tvNull.setVisibility(View.GONE);
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(Object result) {
                        // On failure the base handling runs and the refresh indicator stops, while
                        // the list and the empty-state image keep their previous state.
                        super.error(result);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                });
            }
        });
        // Draws the adapter's current list at once; that list is still empty at this point.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "余额明细");
    }

    public static void actionStart(Context context) {
        // The bundle is empty because this screen takes no arguments.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, BalanceDetailsAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_balance_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
