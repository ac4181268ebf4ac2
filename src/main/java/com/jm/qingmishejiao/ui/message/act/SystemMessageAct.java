/*
 * Shows the system message screen: a search row above a linear list of conversation-style items.
 * initViewAndUtil fills dataList with temp default TestBean objects and then builds the list
 * around that same list, using an adapter whose convert binds no fields. A tap on the search row
 * opens SearchAct. Clicks reach onViewClicked through the companion binding class, which attaches
 * it to both the search row and the list view.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.TestBean;

import java.util.ArrayList;

public class SystemMessageAct extends MyTitleBarActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.recyclerView_message_list)
    RecyclerView recyclerViewMessageList;

    private ArrayList<TestBean> dataList;
    private BaseRecyclerAdapter<TestBean> adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Number of TestBean items created in initViewAndUtil; with 4 the list shows four rows.
     */
    private int temp = 4;

    @Override
    protected int layoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initViewAndUtil() {

        dataList = new ArrayList<>();
        for (int i = 0; i < temp; i++) {
            TestBean bean = new TestBean();
            dataList.add(bean);
        }

        // Runs after dataList is filled because the adapter is built around this same list
        // instance.
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewMessageList).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<TestBean>( this, R.layout.item_adapter_conversation_list, dataList) {

            @Override
            public void convert(ViewHolder holder, TestBean item, int position) {

            }
        };

        recyclerViewMessageList.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.systemmessage_act_title));
    }

    public static void actionStart(Context context) {
        // An empty Bundle is passed, so the started screen receives no extras.
        IntentUtil.intentToActivity(context, SystemMessageAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_search, R.id.recyclerView_message_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                SearchAct.actionStart(this, 0, null);
                break;
            case R.id.recyclerView_message_list:
                break;
        }
    }
}
