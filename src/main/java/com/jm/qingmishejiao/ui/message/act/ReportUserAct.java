/*
 * Lists report reasons in a vertical RecyclerView, one row per ReportBean in reportList. Each row
 * shows the bean's name and makes its trailing arrow view visible. initViewAndUtil creates the
 * ReportUtil helper and then sets up the list. The adapter is handed reportList itself rather than
 * a copy made here.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ReportBean;
import com.jm.qingmishejiao.ui.mine.util.ReportUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportUserAct extends MyTitleBarActivity {
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    BaseRecyclerAdapter<ReportBean> adapter;
    /**
     * Passed straight to the adapter in initRecyclerView, so the adapter reads from this same list
     * object.
     */
    List<ReportBean> reportList = new ArrayList<>();
    ReportUtil reportUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_report_user;
    }

    @Override
    public void initViewAndUtil() {
        reportUtil = new ReportUtil(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Gives the RecyclerView a linear layout manager, with the given divider drawable between
        // rows.
        new LayoutManagerTool.Builder(this, rvReport)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<ReportBean>(this, R.layout.item_work_area, reportList) {
            @Override
            public void convert(ViewHolder holder, ReportBean reportBean, int position) {
                holder.setText(R.id.tv_area, reportBean.getName());
                // Visibility is set on every bind, so a recycled row always shows the arrow.
                holder.getView(R.id.iv_next).setVisibility(View.VISIBLE);
            }
        };
        rvReport.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_report));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReportUserAct.class);
    }
}
