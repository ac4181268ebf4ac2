/*
 * Collects party search filters on one screen and passes them to SrceenMeetResultAct. Three grid
 * lists (object, cost, category) each remember the tapped position and write a code derived from
 * it into one shared PartySreenBean. A popup offers party types fetched from the network, with a
 * no-limit entry put first. On confirm, the count, age and distance inputs and the coordinates
 * stored in MyApplication are copied into the same bean, which is then handed to the results
 * screen.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.bean.PartySreenBean;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.widget.dialog.PopupRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MeetSreenAct extends MyTitleBarActivity {
    @BindView(R.id.rv_object)
    NoScrollRecyclerView rvObject;
    @BindView(R.id.rv_cost)
    NoScrollRecyclerView rvCost;
    @BindView(R.id.rv_category)
    NoScrollRecyclerView rvCategory;
    @BindView(R.id.cb_type)
    CheckBox cbType;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.cb_num_unlimit)
    CheckBox cbNumUnlimit;
    @BindView(R.id.cb_age_nulimit)
    CheckBox cbAgeNulimit;
    @BindView(R.id.edit_min_age)
    EditText editMinAge;
    @BindView(R.id.edit_max_age)
    EditText editMaxAge;
    @BindView(R.id.cb_distance_unlimit)
    CheckBox cbDistanceUnlimit;
    @BindView(R.id.edit_distance_start)
    EditText editDistanceStart;
    @BindView(R.id.edit_distance_end)
    EditText editDistanceEnd;

    /**
     * Label lists whose order fixes the positions that the click handlers turn into filter codes,
     * so reordering entries changes what gets sent.
     */
    List<String> objectList = new ArrayList<>();
    List<String> costList = new ArrayList<>();
    List<String> categroyList = new ArrayList<>();
    private boolean people_unlimited, age_unlimited, distance_umlimited;

    /**
     * Selected grid positions; -1 matches no position, so no cell is highlighted and the bean is
     * left unchanged until the user taps one.
     */
    private int indexObject = -1;
    private int indexCost = -1;
    private int indexCategroy = -1;

    private int people_num = -1, age_min = -1, age_max = -1;
    private int distance_min = -1, distance_max = -1;
    /**
     * One bean mutated by every handler and sent on each confirm; a field left blank on a later
     * confirm keeps the value stored by an earlier one.
     */
    PartySreenBean partySreenBean = new PartySreenBean();
    PopupRecyclerView popupMeetType;
    List<String> typeList = new ArrayList<>();
    /**
     * Party types from the server with the no-limit entry (id -1) at index 0; typeList holds their
     * names in the same order, so a popup position indexes both.
     */
    private List<ConditionBean> list = new ArrayList<>();
    PartyUtil partyUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MeetSreenAct.class);
    }

    @Override
    public void initViewAndUtil() {
        // Must exist before initNetLink uses it to fetch party types.
        partyUtil = new PartyUtil(this);
        initData();
        initPopup();
        initObjectRecyclerView();//対象
        initCostRecyclerView();//費用
        initCategoryRecyclerView();//カテゴリ
    }

    private void initData() {
        // Each list starts with the unlimited label, so position 0 always means "no filter".
        objectList.add(getString(R.string.text_unlimited));
        objectList.add(getString(R.string.text_man));
        objectList.add(getString(R.string.text_woman));
        costList.add(getString(R.string.text_unlimited));
        costList.add(getString(R.string.text_cost_aa));
        costList.add(getString(R.string.text_you_check));
        costList.add(getString(R.string.text_mine_check));
        costList.add(getString(R.string.text_cost_free));
        categroyList.add(getString(R.string.text_unlimited));
        categroyList.add(getString(R.string.title_business_friend));
        categroyList.add(getString(R.string.title_campus_friend));
        categroyList.add(getString(R.string.title_common_friend));
    }

    private void initCategoryRecyclerView() {
        LayoutManagerTool mgrTool = new LayoutManagerTool.Builder(this, rvCategory)
                .size(3)
                .build();
        mgrTool.gridLayoutMgr();
        // Each bind highlights the cell whose position equals indexCategroy; a tap stores the new
        // position and rebinds the grid.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, categroyList) {
            @Override
            public void convert(ViewHolder holder, String list, int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(list);
                if (indexCategroy == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexCategroy = position;
                        // Category code is the raw position, so unlimited sends 0, unlike sex and
                        // money, which subtract one.
                        partySreenBean.setCategory(indexCategroy);
                        // Rebinding every cell is what clears the highlight from the previously
                        // chosen cell.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvCategory.setAdapter(adapter);
    }

    private void initCostRecyclerView() {
        LayoutManagerTool mgrTool = new LayoutManagerTool.Builder(this, rvCost)
                .size(3)
                .build();
        mgrTool.gridLayoutMgr();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, costList) {
            @Override
            public void convert(ViewHolder holder, String list, int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(list);
                if (indexCost == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexCost = position;
                        // Shifts by one so the unlimited cell gives -1; for example position 2
                        // (text_you_check) sends 1.
                        partySreenBean.setMoney(indexCost - 1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvCost.setAdapter(adapter);
    }

    private void initObjectRecyclerView() {
        LayoutManagerTool mgrTool = new LayoutManagerTool.Builder(this, rvObject)
                .size(3)
                .build();
        mgrTool.gridLayoutMgr();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, objectList) {
            @Override
            public void convert(ViewHolder holder, final String s, final int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(s);
                if (indexObject == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexObject = position;
                        // Unlimited at position 0 gives -1, text_man at 1 gives 0, text_woman at 2
                        // gives 1.
                        partySreenBean.setSex(indexObject - 1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvObject.setAdapter(adapter);
    }

    private void initPopup() {
        /**
         * 聚会类型
         */
        popupMeetType = new PopupRecyclerView(this, typeList, new PopupRecyclerView.PopupClickItemListener() {
            @Override
            public void ClickItem(String item, int pos) {
                cbType.setText(item);
                if (list != null) {
                    // Choosing the first row (the no-limit entry) sets the type to -1.
                    partySreenBean.setType(list.get(pos).getId());
                }
            }
        });
    }

    @Override
    public void initNetLink() {
        partyUtil.httpPartyGenreList(0, new RequestCallBack() {
            @Override
            public void success(Object response) {
                // The no-limit entry is added before the server results so it takes index 0 in
                // both list and typeList.
                list.add(new ConditionBean("不限", -1));
                list.addAll((List<ConditionBean>) response);
                // Copies names in list order so a popup position maps straight back to a
                // ConditionBean.
                for (int i = 0; i < list.size(); i++) {
                    typeList.add(list.get(i).getName());
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_meet_srceen));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_sreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb_type, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_type:
                // Keeps the type box checked while the popup is open.
                cbType.setChecked(true);
                popupMeetType.showPopup(view);
                break;
            case R.id.btn_confirm:
                UploadData();
                break;
        }
    }

    private void UploadData() {
        // The unlimited box takes priority over any typed number and sends -1.
        if (cbNumUnlimit.isChecked()) {
            partySreenBean.setNum(-1);
        } else {
            // A blank field leaves the bean's existing value; filled text must be a plain integer
            // for Integer.valueOf, which throws NumberFormatException otherwise.
            if (!editNum.getText().toString().trim().isEmpty()) {
                partySreenBean.setNum(Integer.valueOf(editNum.getText().toString()));
            }
        }
        if (cbAgeNulimit.isChecked()) {
            partySreenBean.setAgeMax(-1);
            partySreenBean.setAgeMin(-1);
        } else {
            // Ages are written only when both bounds are filled; one bound alone changes nothing.
            if (!editMinAge.getText().toString().trim().isEmpty()) {
                if (!editMaxAge.getText().toString().trim().isEmpty()) {
                    partySreenBean.setAgeMin(Integer.valueOf(editMinAge.getText().toString()));
                    partySreenBean.setAgeMax(Integer.valueOf(editMaxAge.getText().toString()));
                }
            }
        }
        if (cbDistanceUnlimit.isChecked()) {
            partySreenBean.setDistanceMin(-1);
            partySreenBean.setDistanceMax(-1);
        } else {
            // Distance follows the same both-or-nothing rule, checking emptiness through
            // EditUtil.getEditString.
            if (!EditUtil.getEditString(editDistanceStart).equals("")) {
                if (!EditUtil.getEditString(editDistanceEnd).equals("")) {
                    partySreenBean.setDistanceMin(Integer.valueOf(editDistanceStart.getText().toString()));
                    partySreenBean.setDistanceMax(Integer.valueOf(editDistanceEnd.getText().toString()));
                }
            }
        }
        // Coordinates are read from MyApplication's static fields at the moment of confirming.
        partySreenBean.setLongitude(MyApplication.longitude);
        partySreenBean.setLatitude(MyApplication.latitude);
        SrceenMeetResultAct.actionStart(this, partySreenBean);
    }
}
