/*
 * Lets the user pick one emotional status from a list and save it, either for profile editing
 * (type BAISE) or for friend-search settings (type MAKE). initData reads type from the bundle.
 * initNetLink fills datalist from UpdateInfoUtil for BAISE, or with four fixed entries otherwise,
 * and the adapter marks the row whose position equals index. Tapping a row sets index and
 * clickable. The title-bar complete button then posts MEET_MOTIONAL with the chosen name and saves
 * the chosen id through the helper that matches type, closing the screen on success.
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
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.EmotionalStateBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

import java.util.ArrayList;
import java.util.List;

//情感界面
public class MotionalAct extends MyTitleBarActivity {
    @BindView(R.id.rv_mational)
    RecyclerView rvMational;
    private BaseRecyclerAdapter<EmotionalStateBean> adapter;
    List<EmotionalStateBean> datalist = new ArrayList<>();
    /**
     * Selected position in datalist; -1 means nothing is chosen, and the clickable check keeps
     * datalist.get(index) from running with -1.
     */
    private int index = -1;
    UpdateInfoUtil updateInfoUtil;
    MakeFriendUtil makeFriendUtil;

    //   来自编辑信息0 来自交友1
    public static final int BAISE = 0;
    public static final int MAKE = 1;
    private int type = 0;
    /**
     * Becomes true on the first row tap and is never reset, so the complete button acts only after
     * a row has been picked.
     */
    boolean clickable;

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        initRecyclerView();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getInt returns 0 when the bundle has no "type", so a missing extra behaves like BAISE.
        type = savedInstanceState.getInt("type");
    }

    private void initRecyclerView() {

        new LayoutManagerTool.Builder(this, rvMational)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<EmotionalStateBean>(this, R.layout.item_work_area,
                datalist) {
            @Override
            public void convert(ViewHolder holder, EmotionalStateBean bean, final int position) {

                ImageView ivYes = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, bean.getName());
                // Only the row at index shows the tick and every other row hides it, so one mark
                // is visible after a selection.
                if (index == position) {
                    ivYes.setVisibility(View.VISIBLE);
                } else {
                    ivYes.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time; notifyDataSetChanged rebinds every
                        // row, which moves the tick and refreshes each listener.
                        index = position;
                        notifyDataSetChanged();
                        // Recolouring the right title text shows that complete can now be used.
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);

                        clickable = true;
                    }
                });

            }
        };
        rvMational.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        if (type == BAISE) {
            updateInfoUtil.httpGetEmotionalState(new RequestCallBack() {
                @Override
                public void success(Object result) {
                    // The result is cast to a List of EmotionalStateBean and appended to the list
                    // the adapter already holds.
                    datalist.addAll((List<EmotionalStateBean>) result);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Fixed options for friend search: "不限" (no limit) carries id -1, and the other three
            // carry ids 1 to 3.
            datalist.add(new EmotionalStateBean("不限", -1));
            datalist.add(new EmotionalStateBean("单身", 1));
            datalist.add(new EmotionalStateBean("离异", 2));
            datalist.add(new EmotionalStateBean("已婚", 3));
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_motional), getString(R.string
                .title_right_complete));

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // The event is posted before the save request is sent, and finish is called
                    // only from the success callback of the chosen request.
                    postEvent(MessageEvent.MEET_MOTIONAL, datalist.get(index).getName());
                    if (type == MAKE) {
                        // MAKE saves through MakeFriendUtil and any other type through
                        // UpdateInfoUtil, both with the selected entry's id; for example, choosing
                        // "离异" in MAKE mode sends id 2.
                        makeFriendUtil.httpUpdateEmotionalState(datalist.get(index).getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                finish();
                            }
                        });

                    } else {
                        updateInfoUtil.httpUpdateEmotionalState(datalist.get(index).getId(), new RequestCallBack() {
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
     * The type travels in the bundle under "type" so initData can read it.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, MotionalAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_mational;
    }
}
