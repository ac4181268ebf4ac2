/*
 * Lets the user choose an occupation from a server-supplied list and saves the choice according to
 * the entry point. initNetLink fetches the list through PerfectInfoUtil, parses the JSON into
 * OccupationBean items and appends them to the adapter's list. A row tap records index, redraws
 * the ticks and enables 完成. Pressing 完成 posts ALTER_OCCOUPATION with the chosen bean, then closes
 * at once (Perfect), saves through MakeFriendUtil (MAKE) or saves through UpdateInfoUtil (any
 * other type); a save closes the page only after it succeeds.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.OccupationBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.login.util.PerfectInfoUtil;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业选择页面
 */
public class OccupationAct extends MyTitleBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //从基本信息页面进来的
    public static int BASIC = 0;

    //从新的交友条件页面进来的
    public static int MAKE = 1;

    //从完善信息进来的
    public static int Perfect = 2;
    /**
     * Used only to load the occupation list. All three helpers are created in initViewAndUtil
     * before the list is set up.
     */
    PerfectInfoUtil perfectInfoUtil;

    UpdateInfoUtil updateInfoUtil;
    BaseRecyclerAdapter<OccupationBean> adapter;
    List<OccupationBean> dataList = new ArrayList<>();
    /**
     * -1 until a row is tapped; afterwards it is that row's position in dataList.
     */
    private int index = -1;
    //选择完成
    private boolean clickable;
    /**
     * Overwritten in initData with the launch extra; Bundle.getInt gives 0 (BASIC) when the key is
     * absent.
     */
    private int type = BASIC;

    MakeFriendUtil makeFriendUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_occupation;
    }

    @Override
    public void initViewAndUtil() {
        perfectInfoUtil = new PerfectInfoUtil(this);
        makeFriendUtil = new MakeFriendUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
    }

    private void initRecyclerView() {

        //布局管理器
        new LayoutManagerTool.Builder(this,
                recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();

        // The adapter shares dataList, so items appended in initNetLink appear after
        // notifyDataSetChanged without rebuilding the adapter.
        adapter = new BaseRecyclerAdapter<OccupationBean>(this, R.layout.item_work_area, dataList) {
            @Override
            public void convert(ViewHolder holder, final OccupationBean listBean, final int position) {

                holder.setText(R.id.tv_area, listBean.getName());
                ImageView ivYes = holder.getView(R.id.iv_yes);

                // Only the row whose bound position equals index shows the tick. The tap handler's
                // notifyDataSetChanged rebinds every row, which clears the old tick.
                if (index == position) {
                    ivYes.setVisibility(View.VISIBLE);
                } else {
                    ivYes.setVisibility(View.GONE);
                }

                // The listener is reset on every bind, so a recycled row reports the position it
                // now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        notifyDataSetChanged();

                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        perfectInfoUtil.httpGetOccoupationList(new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The response is read as a JSON array string via toString. Items are appended
                // rather than replacing earlier ones, so dataList holds the results of every
                // successful load.
                dataList.addAll(GsonUtil.gsonToList(result.toString(), OccupationBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.title_occupation), getString(R.string.title_right_complete));
        //保存
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a row has been tapped, and a tap is the only way index
                // leaves -1.
                if (clickable &&
                        index != -1) {
                    // The event is posted before any save and for every type, so listeners receive
                    // the choice even if the later request fails.
                    postEvent(MessageEvent.ALTER_OCCOUPATION, dataList.get(index));

                    // Perfect returns here without making a request, so the posted event alone
                    // carries the choice.
                    if (type == Perfect) {
                        //从完善信息进来的，直接返回，不请求接口
                        finish();
                        return;
                    }

                    /**
                     * 更新职业
                     */
                    if (type == MAKE) {
                        makeFriendUtil.httpUpdateOccupationId(dataList.get(index).getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                finish();
                            }
                        });
                    } else {
                        // Reached for BASIC and for any type other than MAKE or Perfect. As in the
                        // MAKE branch, the page stays open if the save does not succeed.
                        updateInfoUtil.httpUpdateOccupationId(dataList.get(index).getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 启动页面
     *
     * @param type BASIC  MAKE Perfect
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        // Stored under "type", which initData reads back.
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, OccupationAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
