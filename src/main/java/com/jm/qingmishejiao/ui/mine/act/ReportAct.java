/*
 * Shows the list of report reasons for one target and passes the chosen reason to ReportAct2.
 * initData reads the target id and type from the launch bundle. initViewAndUtil builds ReportUtil
 * and an adapter over reportList. initNetLink then fetches the reasons for that type into the same
 * list. initNetLink relies on reportUtil and recyclerAdapter, so it needs initViewAndUtil to have
 * run first.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ReportBean;
import com.jm.qingmishejiao.ui.mine.util.ReportUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAct extends MyTitleBarActivity {

    /**
     * Codes a caller can pass as the type argument of actionStart; the value is sent unchanged to
     * the reason request and to ReportAct2.
     */
    public static int REPORT_USER = 0;//举报用户
    public static int REPORT_GROUP = 1;//举报圈子
    public static int REPORT_DYNAMIC = 2;//举报动态
    public static int REPORT_MEET = 3;//举报约会
    public static int REPORT_ACTIVITY = 4;//举报活动

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;

    /**
     * Id of the reported target; this screen only carries it forward to ReportAct2.
     */
    private long byId;
    private int type;

    /**
     * Backing list shared with recyclerAdapter; rows appear only after initNetLink fills it and
     * notifies.
     */
    List<ReportBean> reportList = new ArrayList<>();
    private BaseRecyclerAdapter<ReportBean> recyclerAdapter;

    ReportUtil reportUtil;

    /**
     * The "byId" and "type" keys must match the ones initData reads back.
     */
    public static void actionStart(Context context, long byId, int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("byId", byId);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ReportAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        reportUtil = new ReportUtil(this);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
        // Results are appended, not replacing earlier rows, so calling this again would list the
        // reasons twice.
        reportUtil.httpGetReportList(type, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // Unchecked cast: the callback is expected to deliver a List of ReportBean.
                reportList.addAll((List<ReportBean>) o);
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        byId = bundle.getLong("byId");
        type = bundle.getInt("type");
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();
        // Each row shows the reason name with its arrow visible; a tap sends the reason's id as
        // ReportAct2's reasonType, together with byId and type.
        recyclerAdapter = new BaseRecyclerAdapter<ReportBean>(getActivity(), R.layout.item_work_area, reportList) {
            @Override
            public void convert(ViewHolder holder, final ReportBean reportBean, int i) {
                holder.setText(R.id.tv_area, reportBean.getName());
                holder.getView(R.id.iv_next).setVisibility(View.VISIBLE);
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportAct2.actionStart(getActivity(), reportBean.getId(), byId, type);
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // The list is still empty here, so the first draw has no rows until the request completes.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_report));
    }
}
