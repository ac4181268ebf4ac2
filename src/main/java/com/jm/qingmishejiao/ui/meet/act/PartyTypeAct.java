/*
 * Lets the user pick one party type from a list fetched through PartyUtil, and posts the pick as a
 * MEET_TYPE event. The launch bundle's category sets the title wording and is passed to the genre
 * request. The response is appended to arrayList, which backs the adapter. A row tap records its
 * position and enables the right title button, which then posts the selected item and closes the
 * screen.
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
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyTypeAct extends MyTitleBarActivity {

    /**
     * Stays -1 until a row is tapped, and is read by the confirm handler only once clickable is
     * true.
     */
    private int index = -1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<ConditionBean> recyclerAdapter;
    private PartyUtil partyUtil;

    private int category;
    private boolean clickable;

    private List<ConditionBean> arrayList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_party_type;
    }

    /**
     * Compared against category: MEET selects the meet title and any other value selects the
     * activity title.
     */
    public static int
            MEET = 0, ACTIVITY = 1;


    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
        // Uses partyUtil and recyclerAdapter, so it depends on initViewAndUtil having created both
        // first.
        partyUtil.httpPartyGenreList(category, new RequestCallBack() {
            @Override
            public void success(Object t) {
                // Unchecked cast of the callback's Object to a list. Each success appends to the
                // existing items rather than replacing them, and the refresh then redraws all
                // rows.
                arrayList.addAll((List<ConditionBean>) t);
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initRecyclerView() {

        new LayoutManagerTool.Builder(getActivity(), recyclerView).divider(getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        recyclerAdapter = new BaseRecyclerAdapter<ConditionBean>(getActivity(), R.layout.item_work_area, arrayList) {
            @Override
            public void convert(ViewHolder holder, final ConditionBean arr, final int position) {
                final ImageView iv_yes = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, arr.getName());
                // Only the row at index shows the check; the GONE branch clears marks left on
                // recycled views.
                if (index == position) {
                    iv_yes.setVisibility(View.VISIBLE);
                } else {
                    iv_yes.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the position captured at bind time. The refresh rebinds every
                        // row, so the check mark moves to the tapped row.
                        index = position;
                        notifyDataSetChanged();
                        clickable = true;
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                    }
                });

            }
        };

        recyclerView.setAdapter(recyclerAdapter);

    }

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        // Holds MEET or ACTIVITY as passed by actionStart. getInt yields 0, which equals MEET,
        // when the key is absent.
        category = b.getInt("category");
    }

    @Override
    protected void initTitle() {
        if (category == MEET) {
            setTitle(true, "偶遇类型", "完成");
        } else {
            setTitle(true, "活动类型", "完成");
        }
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before a row is tapped, which keeps arrayList.get from being
                // called with index -1.
                if (clickable) {
                    postEvent(MessageEvent.MEET_TYPE, arrayList.get(index));
                    finish();
                }
            }
        });
    }

    public static void actionStart(Context context, int category) {
        Bundle b = new Bundle();
        b.putInt("category", category);
        IntentUtil.intentToActivity(context, PartyTypeAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }
}
