/*
 * Lets the user pick the desired partner sex from a fixed three-row list (不限, 男, 女) and saves it.
 * Tapping a row stores its position in index, redraws the list so only that row shows the tick,
 * tints the title's 完成 text and sets clickable. Tapping 完成 afterwards posts SELECT_OBJECT with the
 * chosen label, sends the mapped sex value through MakeFriendUtil, and closes the page only when
 * that request succeeds. initData reads the launch type from the extras.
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
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我对对象的条件
 */
public class ObjectAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<String> recyclerAdapter;
    /**
     * -1 means nothing has been chosen yet; a row tap sets it to that row's position (0, 1 or 2).
     */
    private int index = -1;    //选中项下标
    public static int BASIC = 0;  //从基本信息页面进来的
    public static int MAKE = 1;   //从新的交友条件页面进来的
    private int type = BASIC;
    /**
     * Becomes true only after a row tap, so index is a valid position whenever 完成 acts on it.
     */
    private boolean clickable;  //点击完成
    private List<String> arrayList = new ArrayList<>();
    MakeFriendUtil makeFriendUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_object;
    }

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 for a missing key, so an absent type reads as BASIC.
        type = bundle.getInt("type");
    }

    private void initRecyclerView() {
        //布局管理器
        new LayoutManagerTool.Builder(getActivity(),
                recyclerView).divider(getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();

        //绑定适配器
        recyclerAdapter = new BaseRecyclerAdapter<String>(getActivity(), R.layout.item_work_area, arrayList) {
            @Override
            public void convert(ViewHolder holder, final String o, final int position) {
                ImageView ivYes = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, o);
                // index is compared with the position this row was bound at. After
                // notifyDataSetChanged the previously ticked row hides its tick and only the newly
                // tapped row shows one.
                if (index == position) {
                    ivYes.setVisibility(View.VISIBLE);
                } else {
                    ivYes.setVisibility(View.GONE);
                }

                // A new listener is set on every bind and replaces the one from the row's previous
                // position, so a recycled row always reports the position it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = position;
                        notifyDataSetChanged();

                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);

        //页面数据
        arrayList.add("不限");
        arrayList.add("男");
        arrayList.add("女");
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "对象", "完成");
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any row tap the button does nothing. For example, tapping 男 (position 1)
                // posts "男" and sends 1. finish() runs only in the success callback, so a failed
                // request leaves the page open.
                if (clickable) {
                    postEvent(MessageEvent.SELECT_OBJECT, arrayList.get(index));
                    // "不限" 以 -1 提交, "女" 以 0 提交 (0女1男, as MakeFriendAct reads it)
                    int sex = index <= 0 ? -1 : (index == 1 ? 1 : 0);
                    makeFriendUtil.httpUpdateSex(sex, new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                            finish();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void initNetLink() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 启动页面
     * @param type BASIC  MAKE
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        // Stored under "type", the key that initData reads back.
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ObjectAct.class, bundle);
    }
}
