/*
 * Lets the user pick one education level from a single-choice list and save it. The type value
 * comes in through the bundle from actionStart. It decides both which labels initData() builds and
 * which helper's request saves the choice. Tapping a row stores its position in index, redraws the
 * list so only that row shows its check mark, turns the right title text pink and sets clickable.
 * The right title action then posts the chosen label as an event and sends the request, finishing
 * the screen once the request succeeds.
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
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class SetEducationAct extends MyTitleBarActivity {

    @BindView(R.id.rv_education)
    RecyclerView rvEducation;
    /**
     * Stays false until a row has been tapped, so the Complete action does nothing before a choice
     * exists and educationList.get(index) is never reached while index is still -1.
     */
    private boolean clickable;

    /**
     * Position of the selected row, or -1 when nothing is chosen; convert compares each bound
     * position with it to decide whether to show the check mark.
     */
    private int index = -1;
    private int type;
    private List<String> educationList = new ArrayList<>();
    MakeFriendUtil makeFriendUtil;
    UpdateInfoUtil updateInfoUtil;
    /**
     * Value of type that routes saving through MakeFriendUtil; initData() tests the literal 1,
     * which equals this, to pick the seven-entry list.
     */
    public static int make_Freind = 1;
    public static int Basic;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvEducation)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build()
                .linearLayoutMgr();
        // Each bind sets the row label and shows iv_yes only for the row whose position equals
        // index.
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_work_area, educationList) {
            @Override
            public void convert(ViewHolder holder, String s, final int position) {
                ImageView iv_yes = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, s);
                if (index == position) {
                    iv_yes.setVisibility(View.VISIBLE);
                } else {
                    iv_yes.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        // A full refresh is needed so the previously checked row rebinds and hides
                        // its mark, not just the tapped row.
                        notifyDataSetChanged();
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        rvEducation.setAdapter(baseRecyclerAdapter);
    }

    private void initData() {
        // Type 1 gives seven labels with the unrestricted entry at position 0, and any other type
        // gives six plain levels, so the same position means different labels in the two modes.
        if (type == 1) {
            educationList.add("不限");
            educationList.add("高中及以下");
            educationList.add("高中以上");
            educationList.add("中专及以上");
            educationList.add("大专及以上");
            educationList.add("本科及以上");
            educationList.add("硕士以上");
        } else {
            educationList.add("高中及以下");
            educationList.add("中专");
            educationList.add("大专");
            educationList.add("本科");
            educationList.add("硕士");
            educationList.add("博士");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bundle must carry "type", which actionStart sets; a missing key reads as 0, giving
        // the six-entry list and the UpdateInfoUtil save path.
        type = savedInstanceState.getInt("type");
        super.initData(savedInstanceState);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_education;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_educaton), getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // The event is posted before the request starts, so listeners receive the
                    // label even if the save later fails.
                    postEvent(MessageEvent.EDUCATION_REQUIREMENT, educationList.get(index));
                    if (type == make_Freind) {
                        // Position 0, the unrestricted entry, is sent as -1, and the other
                        // positions go as they are. For example, the fourth row (index 3) sends 3.
                        makeFriendUtil.httpUpdateEducation(index == 0 ? -1 : index, new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                finish();
                            }
                        });
                    } else {
                        // Here the value sent is one-based: the first row (index 0) sends 1 and
                        // the last of six rows (index 5) sends 6.
                        updateInfoUtil.httpUpdateEducation(index + 1, new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                finish();
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Puts type under the "type" key, which initData(Bundle) reads back.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SetEducationAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
