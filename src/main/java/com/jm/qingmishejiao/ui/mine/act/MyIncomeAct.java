/*
 * Shows the user's income records as a pull-to-refresh list of rewards, each with a time and an
 * amount. The refresh helper XPRefreshLoadUtil calls httpListRecord with a page and page size.
 * WalletDetailUtil fetches that page, and the helper's refreshListData receives the response with
 * BalanceBean as the row type for list, which the adapter renders. ivNull gets an income-specific
 * image when the views are set up.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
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

public class MyIncomeAct extends MyTitleBarActivity {

    /**
     * Typed as Object so the helper and the adapter can share it; convert casts every row to
     * BalanceBean, so only BalanceBean objects may be added.
     */
    private List<Object> list = new ArrayList<>();
    private BaseRecyclerAdapter<Object> adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Drives paging over list; both request outcomes call its stopRefreshLoad.
     */
    private XPRefreshLoadUtil<Object> xpRefreshLoadUtil;

    WalletDetailUtil walletDetailUtil;

    @Override
    public void initViewAndUtil() {
        // Created before the list because httpListRecord uses it.
        walletDetailUtil = new WalletDetailUtil(this);

        initRecyclerIncome();
        // Only the picture of ivNull is set here; its visibility is not changed.
        ivNull.setImageResource(R.drawable.auth_icon_earn);
    }

    private void initRecyclerIncome() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);

        // Linear list with the rv_divider_1_f7f7f7 divider and canScroll(true).
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true)
                .build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<Object>(this, R.layout.item_income, list) {
            @Override
            public void convert(ViewHolder holder, Object itemBean, int position) {
                // The cast holds only while list contains nothing but BalanceBean rows.
                BalanceBean info = (BalanceBean) itemBean;
                // Income rows are member rewards: form 0 month, 1 year, 2 lifelong.
                switch (info.getForm()) {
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
                // A form outside 0 to 2 sets no text on tv_content.
                holder.setText(R.id.tv_time, info.getCreateTime());
                // The amount is always prefixed with a plus sign; for example, money 12.5 shows
                // "+12.5".
                holder.setText(R.id.tv_money, "+" + info.getMoney());
            }
        };

        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int curPage, int pageSize) {

                // Arguments go as page size, then page, then the fixed value 1, which is the
                // reverse of the callback's own parameter order.
                walletDetailUtil.httpGetBalanceDetail(pageSize, curPage, 1, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Passes the raw JSONObject and the row type to the helper; this callback
                        // itself does not touch list or the adapter.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, BalanceBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object o) {
                        super.error(o);
                        // Runs after the base error handling, so both outcomes finish with
                        // stopRefreshLoad.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_income;
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_my_income));
    }


    public static void actionStart(Context context) {
        // Opens the screen with an empty Bundle; no extras are read in this class.
        IntentUtil.intentToActivity(context, MyIncomeAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ivNull, recyclerView and refreshLayout.
        ButterKnife.bind(this);
    }

}
