/*
 * Screen where the user builds party search filters, then opens a results screen with them. Every
 * choice writes straight into one shared PartySreenBean. The type popup, area dialog and two date
 * pickers do so from their callbacks, and the two grid lists do so when an item is tapped. The
 * confirm button copies the free-text count, age and distance fields plus the app's stored
 * location before passing the bean on. Type names come from a network call, while sex and cost
 * options are fixed strings whose list position maps to a numeric code; initViewAndUtil must run
 * before initNetLink, which uses the partyUtil it creates.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.jm.qingmishejiao.widget.dialog.SelectAddressDialog;
import com.jm.qingmishejiao.widget.dialog.SelectBirthdayDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivitySreenAct extends MyTitleBarActivity {


    @BindView(R.id.cb_type)
    CheckBox cbType;
    @BindView(R.id.cb_area)
    CheckBox cbArea;
    @BindView(R.id.cb_start_time)
    CheckBox cbStartTime;
    @BindView(R.id.cb_end_time)
    CheckBox cbEndTime;
    @BindView(R.id.rv_object)
    NoScrollRecyclerView rvObject;
    @BindView(R.id.cb_num_unlimit)
    CheckBox cbNumUnlimit;
    @BindView(R.id.cb_age_nulimit)
    CheckBox cbAgeNulimit;
    @BindView(R.id.cb_distance_unlimit)
    CheckBox cbDistanceUnlimit;
    @BindView(R.id.rv_cost)
    NoScrollRecyclerView rvCost;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.edit_min_age)
    EditText editMinAge;
    @BindView(R.id.edit_max_age)
    EditText editMaxAge;
    @BindView(R.id.edit_distance_start)
    EditText editDistanceStart;
    @BindView(R.id.edit_distance_end)
    EditText editDistanceEnd;


    /**
     * typeList holds the names the popup shows and is filled only when the type request succeeds;
     * list holds the matching ConditionBean entries in the same order, so one popup index is valid
     * for both.
     */
    PopupRecyclerView typePupop;
    List<String> typeList = new ArrayList<String>();
    SelectAddressDialog AreaDialog;
    SelectBirthdayDialog startTimeDialog;
    SelectBirthdayDialog endTimeDialog;
    /**
     * Selected grid positions; -1 means no cell is highlighted yet, and the bean's matching value
     * is not set until a cell is tapped.
     */
    private int indexObject = -1;

    private int indexCost = -1;
    List<String> objectList = new ArrayList<String>();
    List<String> costList = new ArrayList<String>();

    private List<ConditionBean> list = new ArrayList<ConditionBean>();

    PartyUtil partyUtil;
    /**
     * Single filter object shared by all callbacks and reused on every confirm, so values from
     * earlier choices stay in it until overwritten.
     */
    PartySreenBean partySreenBean = new PartySreenBean();

    @Override
    public void initViewAndUtil() {

        partyUtil = new PartyUtil(this);
        // initData fills the option lists that the two grid adapters below are built from.
        initData();
        initPopup();
        initDialog();
        initObjectRecyclerView();
        initCostRecyclerView();
    }

    private void initDialog() {
        Calendar before = Calendar.getInstance();//获取系统当前时间
        Calendar end = Calendar.getInstance();//获取系统当前时间
        // Both pickers share one window running from one year before to one year after the current
        // time.
        Date mydate = new java.util.Date(System.currentTimeMillis());
        before.setTime(mydate);
        before.add(Calendar.YEAR, -1);
        end.setTime(mydate);
        end.add(Calendar.YEAR, +1);

        startTimeDialog = new SelectBirthdayDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as four-digit year, two-digit month and day text, the same string shown
                // on the checkbox and put in the bean.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                cbStartTime.setText(time);
                partySreenBean.setStartTime(time);
            }
        });
        startTimeDialog.setRangDate(before, end);
        endTimeDialog = new SelectBirthdayDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                cbEndTime.setText(time);
                partySreenBean.setEndTime(time);
            }
        });
        endTimeDialog.setRangDate(before, end);

        AreaDialog = new SelectAddressDialog(this);
    }

    private void initPopup() {
        typePupop = new PopupRecyclerView(this, typeList, new PopupRecyclerView.PopupClickItemListener() {
            @Override
            public void ClickItem(String name, int i) {
                cbType.setText(name);
                cbType.setChecked(true);
                // i indexes list directly, which works because typeList was built from list in the
                // same order; index 0 is the added unlimited entry whose id is -1.
                partySreenBean.setType(list.get(i).getId());
            }
        });
    }

    private void initData() {
        // Order matters: the sex code stored is position minus one, so unlimited gives -1, man 0
        // and woman 1.
        objectList.add(getString(R.string.text_unlimited));//不限
        objectList.add(getString(R.string.text_man));//男
        objectList.add(getString(R.string.text_woman));//女

        // Order matters: the cost code stored is position minus one, so unlimited gives -1 and the
        // next four entries give 0 to 3.
        costList.add(getString(R.string.text_unlimited));//不限
        costList.add(getString(R.string.text_cost_aa));//AA
        costList.add(getString(R.string.text_you_check));//你请客
        costList.add(getString(R.string.text_mine_check));//我请客
        costList.add(getString(R.string.text_cost_free));//免费
    }

    private void initCostRecyclerView() {
        LayoutManagerTool tool = new LayoutManagerTool.Builder(this, rvCost).size(3).build();
        tool.gridLayoutMgr();
        BaseRecyclerAdapter recyclerAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, costList) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                TextView tv_item = holder.getView(R.id.tv_item);
                tv_item.setText(data);
                // Only the selected position is highlighted; a tap records the position and
                // redraws the whole list, which clears the previous highlight.
                if (indexCost == position) {
                    tv_item.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    tv_item.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    tv_item.setTextColor(getResources().getColor(R.color.color333333));
                    tv_item.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexCost = position;
                        // Example: tapping the third cell (position 2) stores money 1, while the
                        // unlimited cell stores -1.
                        partySreenBean.setMoney(position - 1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvCost.setAdapter(recyclerAdapter);
    }

    private void initObjectRecyclerView() {
        LayoutManagerTool tool = new LayoutManagerTool.Builder(this, rvObject).size(3).build();
        tool.gridLayoutMgr();
        BaseRecyclerAdapter recyclerAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, objectList) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                TextView tv_item = holder.getView(R.id.tv_item);
                tv_item.setText(data);
                if (indexObject == position) {
                    tv_item.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    tv_item.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    tv_item.setTextColor(getResources().getColor(R.color.color333333));
                    tv_item.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexObject = position;
                        // Example: tapping the second cell (position 1) stores sex 0, while the
                        // first cell stores -1.
                        partySreenBean.setSex(position - 1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvObject.setAdapter(recyclerAdapter);
    }


    @Override
    public void initNetLink() {
        partyUtil.httpPartyGenreList(1, new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The unlimited entry is added first with id -1, so it sits at popup index 0,
                // ahead of the fetched types.
                list.add(new ConditionBean("不限", -1));
                list.addAll((List<ConditionBean>) result);
                // Names are copied in list order to keep popup indices aligned with list.
                for (int i = 0; i < list.size(); i++) {
                    typeList.add(list.get(i).getName());
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_activity_srceen));//标题：筛选
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ActivitySreenAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to views in this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_sreen;
    }


    @OnClick({R.id.btn_clear_end, R.id.btn_clear_start, R.id.btn_confirm, R.id.cb_area, R.id.cb_end_time, R.id.cb_start_time, R.id.cb_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_end:
                // Clearing resets the label and checked state and sets the time to null, so the
                // bean carries no end time.
                cbEndTime.setText("");
                cbEndTime.setChecked(false);
                partySreenBean.setEndTime(null);
                break;
            case R.id.btn_clear_start:
                cbStartTime.setText("");
                cbStartTime.setChecked(false);
                partySreenBean.setStartTime(null);
                break;
            case R.id.btn_confirm:
                uploadData();
                break;
            case R.id.cb_area:
                // Clicking a CheckBox toggles it, so these cases force it back to checked to mark
                // the filter as being set, even if the dialog is then dismissed.
                cbArea.setChecked(true);
                AreaDialog.showDialog(new SelectAddressDialog.OnSelectAddressItemListener() {
                    @Override
                    public void SelectItem(String province, int pid, String city, int cid, String area, int aid) {
                        // Only the area id goes into the bean; province and city appear only in
                        // the label.
                        partySreenBean.setQu(aid);
                        cbArea.setText(province + "-" + city + "-" + area);
                    }
                });
                break;
            case R.id.cb_end_time:
                cbEndTime.setChecked(true);
                endTimeDialog.showDialog();
                break;
            case R.id.cb_start_time:
                cbStartTime.setChecked(true);
                startTimeDialog.showDialog();
                break;
            case R.id.cb_type:
                // The popup is anchored to the tapped checkbox; typeList is filled only after the
                // type request succeeds.
                typePupop.showPopup(view);
                break;
        }
    }

    private void uploadData() {
        // -1 means unlimited for count, age and distance alike; when the box is unchecked but the
        // text is empty, the bean keeps whatever value it already had.
        if (cbNumUnlimit.isChecked()) {
            partySreenBean.setNum(-1);
        } else {
            if (!editNum.getText().toString().equals(""))
                partySreenBean.setNum(Integer.valueOf(EditUtil.getEditString(editNum)));
        }
        if (cbAgeNulimit.isChecked()) {
            partySreenBean.setAgeMin(-1);
            partySreenBean.setAgeMax(-1);
        } else {
            // Age is set only when both ends are filled; one filled box alone changes neither
            // value.
            if (!editMinAge.getText().toString().equals("")
                    && !editMaxAge.getText().toString().equals("")) {
                partySreenBean.setAgeMin(Integer.valueOf(EditUtil.getEditString(editMinAge)));
                partySreenBean.setAgeMax(Integer.valueOf(EditUtil.getEditString(editMaxAge)));
            }
        }
        if (cbDistanceUnlimit.isChecked()) {
            partySreenBean.setDistanceMax(-1);
            partySreenBean.setDistanceMin(-1);
        } else {
            // Same rule as age: both distance ends must be filled, or neither value changes.
            if (!editDistanceStart.getText().toString().equals("")
                    && !editDistanceEnd.getText().toString().equals("")) {
                partySreenBean.setDistanceMin(Integer.valueOf(EditUtil.getEditString(editDistanceStart)));
                partySreenBean.setDistanceMax(Integer.valueOf(EditUtil.getEditString(editDistanceEnd)));
            }
        }
        // Location comes from application-wide fields and is read at confirm time, not when the
        // screen opened.
        partySreenBean.setLongitude(MyApplication.longitude);
        partySreenBean.setLatitude(MyApplication.latitude);
        // The same bean instance is handed to the results screen each time confirm is pressed.
        ActivitySreenResultAct.actionStart(this, partySreenBean);
    }

}
