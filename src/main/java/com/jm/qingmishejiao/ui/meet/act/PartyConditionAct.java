/*
 * Shows a single-choice list for one meet filter (category, cost or target) and posts the chosen
 * item as an event. The launch bundle's type picks which of three fixed option lists is copied
 * into dataList, and state only switches the title wording. Tapping a row stores its position in
 * index and enables the right title button. Pressing that button posts the item at index under the
 * event key that matches type, then closes the screen.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.config.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class PartyConditionAct extends MyTitleBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list of the adapter, filled in initData with exactly one of the three option lists
     * below. The adapter rows and the confirm handler both index into this same list.
     */
    List<ConditionBean> dataList = new ArrayList<>();

    private List<ConditionBean> categoryLists = new ArrayList<>();
    private List<ConditionBean> costList = new ArrayList<>();
    private List<ConditionBean> objectList = new ArrayList<>();
    /**
     * Position of the checked row in dataList; -1 means nothing has been picked yet. That is why
     * the confirm handler checks clickable before calling dataList.get(index).
     */
    private int index = -1;
    /**
     * Selects the list, the title and the event key, and is read from the launch bundle. Values
     * other than 0 and 1 fall into the object branch in initData and in the confirm handler, but
     * match no case in setTitleText.
     */
    private int type = -1;
    public static final int
            TYPE_CATEGORY = 0, TYPE_COST = 1, TYPE_OBJECT = 2;
    public static final int
            MEET = 0, ACTIVITY = 1;
    /**
     * A value of 1 switches the cost and object titles to the activity wording; any other value
     * keeps the meet wording. It never changes the list contents.
     */
    private int state = 0;

    @Override
    protected int layoutResID() {
        return R.layout.activity_party_condition;
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    private void initRecyclerView() {

        new LayoutManagerTool.Builder(this, recyclerView).divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<ConditionBean>(this, R.layout.item_work_area, dataList) {
            @Override
            public void convert(ViewHolder holder, final ConditionBean arr, final int position) {
                final ImageView iv_yes = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, arr.getName());
                // Only the row at index shows the check mark. Setting GONE on the other rows
                // matters because row views are recycled and may still show a mark from an earlier
                // bind.
                if (index == position) {
                    iv_yes.setVisibility(View.VISIBLE);
                } else {
                    iv_yes.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound. The full refresh below
                        // rebinds every row, which moves the check mark and gives each row a fresh
                        // listener.
                        index = position;
                        notifyDataSetChanged();
                        clickable = true;
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                    }
                });

            }
        };

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        type = b.getInt("type");
        state = b.getInt("state");
        // Each option carries the name shown in its row and an integer code that travels with the
        // posted ConditionBean. The order of the adds is the order on screen, so codes need not
        // follow position: the first category entry has code 1.
        categoryLists.add(new ConditionBean("工作交友", 1));
        categoryLists.add(new ConditionBean("校园交友", 2));
        categoryLists.add(new ConditionBean("生活交友", 0));
        costList.add(new ConditionBean("我请客", 0));
        costList.add(new ConditionBean("对方请客", 1));
        costList.add(new ConditionBean("免费", 2));
        costList.add(new ConditionBean("AA", 3));
        objectList.add(new ConditionBean("男", 0));
        objectList.add(new ConditionBean("女", 1));
        objectList.add(new ConditionBean("不限", -1));
        // addAll fills the list object the adapter already holds instead of replacing it; for
        // example, type 1 gives four rows.
        if (type == 0) {
            dataList.addAll(categoryLists);
        } else if (type == 1) {
            dataList.addAll(costList);
        } else {
            dataList.addAll(objectList);
        }
    }


    @Override
    protected void initTitle() {
        setTitleText();
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a row has been tapped, so index is a valid position here. The
                // event key follows the same type mapping as initData.
                if (clickable) {
                    if (type == 0) {
                        postEvent(MessageEvent.MEET_CATEGROY, dataList.get(index));
                    } else if (type == 1) {
                        postEvent(MessageEvent.MEET_COST, dataList.get(index));
                    } else {
                        postEvent(MessageEvent.MEET_OBJECT, dataList.get(index));
                    }
                    finish();
                }

            }
        });
    }

    /**
     * Puts type (one of the TYPE_ constants) and state in the bundle that initData reads back; a
     * missing key reads as 0.
     */
    public static void actionStart(Context context, int type, int state) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("state", state);
        IntentUtil.intentToActivity(context, PartyConditionAct.class, b);
    }

    /**
     * Set true by the first row tap and never reset while the screen is open.
     */
    private boolean clickable;

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTitleText() {
        // There is no default branch, so a type outside the three constants leaves the title
        // unset.
        switch (type) {
            case TYPE_CATEGORY:
                setTitle(true, "偶遇类别", getString(R.string.title_right_complete));
                break;
            case TYPE_COST:
                if (state != 1) {
                    setTitle(true, "偶遇费用", getString(R.string.title_right_complete));
                } else {
                    setTitle(true, "活动费用", getString(R.string.title_right_complete));
                }
                break;
            case TYPE_OBJECT:
                if (state != 1) {
                    setTitle(true, "偶遇对象", getString(R.string.title_right_complete));
                } else {
                    setTitle(true, "活动对象", getString(R.string.title_right_complete));
                }
                break;
        }
    }
}
