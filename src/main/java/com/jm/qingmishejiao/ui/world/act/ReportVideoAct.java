/*
 * Lets the user report a video by choosing one of six fixed reasons and tapping the title bar's
 * right text. The reasons are built locally as TestBean rows and shown in a RecyclerView. The
 * single choice lives in the activity's select index rather than in the beans' flags. The
 * right-hand action sends the chosen reason's name, the user's mobile number, the video id from
 * the launch bundle and the constant 5 through XPWorldUtil, then toasts and closes on success.
 */
package com.jm.qingmishejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.TestBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.world.util.XPWorldUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;

public class ReportVideoAct extends MyTitleBarActivity {
    @Override
    public void initNetLink() {

    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<TestBean> dataList;
    private BaseRecyclerAdapter<TestBean> adapter;
    /**
     * Index of the chosen reason. It starts at 0, so the first reason is already selected before
     * any tap and a report always carries a reason.
     */
    private int select = 0;
    /**
     * Read in initData from the videoId key that actionStart writes.
     */
    private long videoId;
    private XPWorldUtil xpWorldUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_report_video;
    }

    @Override
    public void initViewAndUtil() {
        xpWorldUtil=new XPWorldUtil(getActivity());
        initRightListener();
        initDataList();
    }

    /**
     * Each bean's select flag is set to false, but the adapter never reads those flags; the
     * selection is drawn from select alone.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        TestBean testBean1 = new TestBean();
        testBean1.setName("存在人身攻击行为言论");
        testBean1.setSelect(false);
        dataList.add(testBean1);
        TestBean testBean2 = new TestBean();
        testBean2.setName("发布网络钓鱼信息或广告");
        testBean2.setSelect(false);
        dataList.add(testBean2);
        TestBean testBean3 = new TestBean();
        testBean3.setName("传播谣言信息");
        testBean3.setSelect(false);
        dataList.add(testBean3);
        TestBean testBean4 = new TestBean();
        testBean4.setName("传播色情淫秽信息");
        testBean4.setSelect(false);
        dataList.add(testBean4);
        TestBean testBean5 = new TestBean();
        testBean5.setName("侵犯他人权利");
        testBean5.setSelect(false);
        dataList.add(testBean5);
        TestBean testBean6 = new TestBean();
        testBean6.setName("政治敏感话题");
        testBean6.setSelect(false);
        dataList.add(testBean6);
        initRecyclerView();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TestBean>(getActivity(), R.layout.item_report_cause, dataList) {
            @Override
            public void convert(ViewHolder holder, final TestBean testBean, final int position) {
                TextView tvContent = holder.getView(R.id.tv_content);
                ImageView iv = holder.getView(R.id.iv_select);
                tvContent.setText(testBean.getName() != null ? testBean.getName() : "");
                // Each row compares its own position with select to choose the filled or the empty
                // radio icon.
                if (select == position) {
                    GlideUtil.loadImage(getActivity(), R.drawable.report_icon_radio_select, iv);
                } else {
                    GlideUtil.loadImage(getActivity(), R.drawable.report_icon_radio_nor, iv);
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the old and new rows are refreshed. For example, with select at 0,
                        // tapping row 3 stores 3, then redraws row 0 as unselected and row 3 as
                        // selected. Tapping the row already selected just redraws that row twice.
                        int oldSelect = select;
                        select = position;
                        adapter.notifyItemChanged(oldSelect);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.reportvideo_act_title), getString(R.string.reportvideo_act_title_right));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getLong gives 0 when the key is missing.
        videoId=savedInstanceState.getLong("videoId");
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select only ever holds 0 or a tapped row position, so the lookup stays within
                // the six reasons.
                xpWorldUtil.httpReport(dataList.get(select).getName(), UserData.getInstance().getMobile(),videoId,5,new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        showToast(R.string.toast_report_succeed);
                        finish();
                    }
                });
            }
        });
    }


    public static void actionStart(Context context,long videoId) {
        Bundle bundle = new Bundle();
        bundle.putLong("videoId", videoId);
        IntentUtil.intentToActivity(context, ReportVideoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
