/*
 * Builds a filter screen for finding friends. Sex, education and relationship status are
 * single-choice grids, occupation and star sign come from popup lists, hometown and work area come
 * from address dialogs, and age comes from a no-limit box or two number fields. Each picker only
 * writes its choice into a field of the activity. Nothing leaves the screen until the confirm
 * button runs httpUpdateData, which normalises those fields and posts them as one SREENT_CODITION
 * event before the screen closes. initViewAndUtil fills the fixed lists before any adapter or
 * popup is built over them, while the occupation list is filled later by the request in
 * initNetLink.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.OccupationBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.SreentUtil;
import com.jm.qingmishejiao.widget.dialog.PopupRecyclerView;
import com.jm.qingmishejiao.widget.dialog.SelectAddressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 刷选界面
 */
public class FriendSreenAct extends MyTitleBarActivity {

    /**
     * The three grids show sexList, educationList and emotaionList; the highlighted cell of each
     * is the one whose position equals indexSex, indexEdu or indexEmo.
     */
    @BindView(R.id.rv_sex) NoScrollRecyclerView rvSex;
    @BindView(R.id.rv_education) NoScrollRecyclerView rvEducation;
    @BindView(R.id.rv_emotion) NoScrollRecyclerView rvEmotion;
    /**
     * When tapped, these boxes open the star-sign and occupation popups, and afterwards they show
     * the picked text as their label.
     */
    @BindView(R.id.cb_constellation) CheckBox cbConstellation;
    @BindView(R.id.cb_type) CheckBox cbType;
    /**
     * When this box is checked, the typed ages are ignored and both limits are sent as -1.
     */
    @BindView(R.id.cb_age_nulimit) CheckBox cbAgeNulimit;
    @BindView(R.id.edit_min_age) EditText editMinAge;
    @BindView(R.id.edit_max_age) EditText editMaxAge;
    /**
     * After a pick in their dialog, these boxes show the place as "province-city-town".
     */
    @BindView(R.id.cb_hometown) CheckBox cbHometown;
    @BindView(R.id.cb_work_area) CheckBox cbWorkArea;
    /**
     * Pressing confirm posts the collected filter and then closes the screen.
     */
    @BindView(R.id.btn_confirm) Button btnConfirm;

    /**
     * 职业选择pop
     */
    PopupRecyclerView occoupactionPopup;
    /**
     * 星座选择pop
     */
    PopupRecyclerView constellationPopup;
    /**
     * 家乡选择dialog
     */
    SelectAddressDialog homeTownDialog;
    /**
     * 工作地区选择dialog
     */
    SelectAddressDialog workAreaDialog;
    /**
     * 职业list
     */
    List<String> occoupactionList = new ArrayList<>();

    /**
     * 星座list
     */
    List<String> constellationList = new ArrayList<>();

    /**
     * Created in initViewAndUtil with this activity; initNetLink calls it to request occupations,
     * so it has to exist before that call.
     */
    SreentUtil sreentUtil;

    /**
     * 职业选择的下标
     */
    private int indexOccoupaction = -1;
    /**
     * 星座选择的名称
     */
    private String constellation = null;
    /**
     * 家乡的区
     */
    private int homgQu = -1;
    /**
     * 工作区
     */
    private int Qu = -1;

    /**
     * 性别list
     */
    private List<String> sexList = new ArrayList<>();
    /**
     * 学历list
     */
    private List<String> educationList = new ArrayList<>();

    /**
     * 感情状况list
     */
    private List<String> emotaionList = new ArrayList<>();
    /**
     * 性别选择的下标
     */
    private int indexSex = -1;
    /**
     * 学历选择的下标
     */
    private int indexEdu = -1;
    /**
     * 感情选择的下标
     */
    private int indexEmo = -1;

    /**
     * 页面年龄限制的时候
     */
    private boolean age_unlimited;
    /**
     * 查询的年龄的最小值
     */
    private int age_min;
    /**
     * 查询的年龄的最大值
     */
    private int age_max;

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_sreen;
    }

    @Override
    public void initViewAndUtil() {
        // The order matters: initData fills the lists that the popups and grid adapters are built
        // over, and the helper is created first for initNetLink.
        sreentUtil = new SreentUtil(this);
        initData();
        initPopup();
        initSexRecyclerView();
        initEducationRecyclerView();
        initEmotionRecyclerView();
        initDialog();
    }


    /**
     * Two separate dialog instances, so that hometown and work area each keep their own dialog.
     */
    private void initDialog() {
        homeTownDialog = new SelectAddressDialog(FriendSreenAct.this);
        workAreaDialog = new SelectAddressDialog(FriendSreenAct.this);
    }

    /**
     * Each popup reports the tapped text and its index. For occupation only the index is kept, and
     * 0 there is the 不限 entry that initNetLink adds first. For star signs the text itself is kept,
     * so picking 不限 stores that string rather than null. The occupation list is still empty when
     * it is handed over here.
     */
    private void initPopup() {
        occoupactionPopup = new PopupRecyclerView(FriendSreenAct.this, occoupactionList, new PopupRecyclerView.PopupClickItemListener() {
            @Override
            public void ClickItem(String s, int index) {
                cbType.setText(s);
                indexOccoupaction = index;
            }
        });
        constellationPopup = new PopupRecyclerView(FriendSreenAct.this, constellationList, new PopupRecyclerView.PopupClickItemListener() {
            @Override
            public void ClickItem(String s, int index) {
                cbConstellation.setText(s);
                constellation = s;
            }
        });


    }

    /**
     * 初始化情感状态
     */
    private void initEmotionRecyclerView() {
        // A tap stores its position and notifyDataSetChanged redraws every cell, so the earlier
        // highlight reverts and only the cell at indexEmo is shown in red.
        new LayoutManagerTool.Builder(this, rvEmotion).size(3).build().gridLayoutMgr();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, emotaionList) {
            @Override
            public void convert(ViewHolder holder, final String item, final int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(item);
                if (indexEmo == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indexEmo = position;
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rvEmotion.setAdapter(adapter);
    }

    /**
     * 初始化学历信息
     */
    private void initEducationRecyclerView() {
        // Same single-choice grid as the emotion one, driven by indexEdu.
        new LayoutManagerTool.Builder(this, rvEducation).size(3).build().gridLayoutMgr();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(this, R.layout.item_sreent, educationList) {
            @Override
            public void convert(ViewHolder holder, final String item, final int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(item);
                if (indexEdu == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indexEdu = position;
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rvEducation.setAdapter(adapter);
    }

    private void initSexRecyclerView() {
        // Same single-choice grid, driven by indexSex, whose value httpUpdateData shifts by one
        // before sending.
        new LayoutManagerTool.Builder(this, rvSex).size(3).build().gridLayoutMgr();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(FriendSreenAct.this, R.layout.item_sreent, sexList) {
            @Override
            public void convert(ViewHolder holder, final String item, final int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(item);
                if (indexSex == position) {
                    textView.setTextColor(getResources().getColor(R.color.colorFF3A3A));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_nan));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    textView.setBackground(getResources().getDrawable(R.drawable.oysx_btn_xzlx));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indexSex = position;
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rvSex.setAdapter(adapter);
    }

    /**
     * Index 0 of every list is 不限 (no limit), and httpUpdateData depends on that. For example,
     * 本科以上 at position 5 is sent as 5, while 不限 at position 0 is sent as -1.
     */
    private void initData() {
        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");

        educationList.add("不限");
        educationList.add("高中以下");
        educationList.add("高中以上");
        educationList.add("中专以上");
        educationList.add("大专以上");
        educationList.add("本科以上");
        educationList.add("硕士以上");

        emotaionList.add("不限");
        emotaionList.add("单身");
        emotaionList.add("已婚");
        emotaionList.add("离异");
        emotaionList.add("保密");

        constellationList.add("不限");
        constellationList.add("白羊座");
        constellationList.add("金牛座");
        constellationList.add("双子座");
        constellationList.add("巨蟹座");
        constellationList.add("狮子座");
        constellationList.add("处女座");
        constellationList.add("天秤座");
        constellationList.add("天蝎座");
        constellationList.add("射手座");
        constellationList.add("摩羯座");
        constellationList.add("水瓶座");
        constellationList.add("双鱼座");

    }

    @Override
    public void initNetLink() {
        // The callback appends 不限 first and then each returned name in order, so the bean at
        // position n of the response ends up at popup index n+1.
        sreentUtil.httpGetOccoupationList(new RequestCallBack() {
            @Override
            public void success(Object pObject) {
                // The response object is turned into JSON text with toString and parsed as a list
                // of OccupationBean.
                List<OccupationBean> beans = GsonUtil.gsonToList(pObject.toString(), OccupationBean.class);
                occoupactionList.add("不限");
                for (OccupationBean b : beans) {
                    occoupactionList.add(b.getName());
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_left_srceen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields are filled only here, after the base onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * Each tapped box is set checked as soon as it is tapped, before any choice is made in its
     * picker.
     */
    @OnClick({R.id.cb_constellation, R.id.cb_type, R.id.cb_hometown, R.id.cb_work_area, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_constellation:
                cbConstellation.setChecked(true);
                constellationPopup.showPopup(view);
                break;
            case R.id.cb_type:
                cbType.setChecked(true);
                occoupactionPopup.showPopup(view);
                break;
            case R.id.cb_hometown:
                cbHometown.setChecked(true);
                //弹出省市县地区
                homeTownDialog.showDialog(new SelectAddressDialog.OnSelectAddressItemListener() {
                    @Override
                    public void SelectItem(String province, int pindex, String city, int cindex, String town, int tindex) {
                        // The label shows "province-city-town"; the query takes the town's id
                        // alone, which the dialog hands over as tindex.
                        cbHometown.setText(province + "-" + city + "-" + town);
                        homgQu = tindex;
                    }
                });
                break;
            case R.id.cb_work_area:
                cbWorkArea.setChecked(true);
                // Same as the hometown case, except that the town index goes to Qu.
                workAreaDialog.showDialog(new SelectAddressDialog.OnSelectAddressItemListener() {
                    @Override
                    public void SelectItem(String province, int pindex, String city, int cindex, String town, int tindex) {
                        cbWorkArea.setText(province + "-" + city + "-" + town);
                        Qu = tindex;
                    }
                });
                break;
            case R.id.btn_confirm:
                // The filter is posted first, and then the screen closes.
                httpUpdateData();
                finish();
                break;
        }
    }

    /**
     * Starts this screen with an empty Bundle, so every filter field begins at its default.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, FriendSreenAct.class, new Bundle());
    }

    /**
     * 点确定之后更新数据
     */
    private void httpUpdateData() {
        // Shifts the tapped position down by one, so 不限 at 0 becomes -1, 男 at 1 becomes 0 and 女 at
        // 2 becomes 1.
        indexSex -= 1;
        // Both limits become -1 when the no-limit box is checked or when either field is empty.
        // Only when both fields hold text are they parsed; for example, 18 and 30 give age_min 18
        // and age_max 30.
        if (cbAgeNulimit.isChecked()) {//不限制的时候
            age_min = age_max = -1;
        } else {
            if (TextUtils.isEmpty(editMinAge.getText()) || TextUtils.isEmpty(editMaxAge.getText())) {
                age_min = age_max = -1;
            } else {//需要限制的时候拿到输入框内容
                age_min = Integer.valueOf(editMinAge.getText().toString());
                age_max = Integer.valueOf(editMaxAge.getText().toString());
            }
        }
        // Occupation, education and emotion all use -1 both for no choice and for the 不限 entry at
        // position 0; any other position is sent unchanged.
        if (indexOccoupaction <= 0) {//筛选框里面没有选择的时候
            indexOccoupaction = -1;
        }

        if (indexEdu <= 0) {
            indexEdu = -1;
        }
        if (indexEmo <= 0) {
            indexEmo = -1;
        }
        // The argument order is: sex, minimum age, maximum age, hometown town index, occupation
        // index, star-sign text, education index, emotion index and work-area town index. Star
        // sign is the only text value, and it stays null if none was picked.
        postEvent(MessageEvent.SREENT_CODITION, indexSex, age_min, age_max, homgQu,
                indexOccoupaction, constellation, indexEdu, indexEmo, Qu);
    }
}
