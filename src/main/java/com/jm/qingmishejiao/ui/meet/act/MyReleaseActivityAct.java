/*
 * Shows the activities the current user has published, as a refreshable list with per-row sign-up,
 * sign-in, cancel and delete actions. XPRefreshLoadUtil calls httpListRecord on refresh, and the
 * JSON reply fills dataList, which the adapter renders. A row tap that needs follow-up stores its
 * position in index. The delete dialog's confirm callback and the ACTIVITY_CANCEL event then use
 * that position to change the same row in dataList.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyReleaseActivityAct extends MyTitleBarActivity {

    @BindView(R.id.rv_act)
    RecyclerView rvAct;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built over dataList itself, so any change to that list shows after a notifyDataSetChanged
     * call.
     */
    BaseRecyclerAdapter<ActivityBean> adapter;
    MySpecificDialog delDialog;
    LocationUtil locationUtil;
    PartyUtil partyUtil;
    XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;

    /**
     * One list is shared by the adapter, the refresh utility, the delete callback and the cancel
     * event, and each of them edits it in place.
     */
    List<ActivityBean> dataList = new ArrayList<>();
    /**
     * Row position of the last delete or cancel tap. The delete dialog's confirm callback and the
     * ACTIVITY_CANCEL event both read it back.
     */
    int index = -1;

    @Override
    public void initViewAndUtil() {
        locationUtil = new LocationUtil(this);
        partyUtil = new PartyUtil(this);

        // One delete dialog is built here and reused for every row, because the row it acts on
        // comes from index rather than from the dialog.
        initDialog();
        initRecyclerView();
    }


    private void initDialog(){
        delDialog = new MySpecificDialog.Builder(this)
                .strMessage("确定删除？")
                .strLeft("取消")
                .strRight("确定")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        // The left button only closes the dialog and leaves index and the list
                        // unchanged.
                        delDialog.closeDialog();
                    }
                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        delDialog.closeDialog();

                        // The row object is captured before the request, so the success callback
                        // removes that same bean by object even if positions change while the
                        // request runs.
                        final ActivityBean delBean = dataList.get(index);
                        partyUtil.httpPartyDeleteParty(delBean.getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                // The row leaves the list only in the success callback, after the
                                // server has accepted the delete.
                                dataList.remove(delBean);
                                adapter.notifyDataSetChanged();

                            }
                        });

                    }
                }).buildDialog();
    }
    private void initRecyclerView() {
        // Pull-to-refresh on smartRefreshLayout is driven by this helper, which later receives
        // dataList and the adapter in startRefresh.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        // A linear layout manager with the divider drawable between rows.
        new LayoutManagerTool.Builder(this, rvAct)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<ActivityBean>(this, R.layout.item_my_release_act, dataList) {
            @Override
            public void convert(ViewHolder holder, ActivityBean activityBean, final int position) {
                // The headline gets a leading '#', so "跑步" shows as "#跑步". A null headline sets
                // empty text, so a recycled holder does not keep an older title.
                if(activityBean.getHeadline() != null){
                    holder.setText(R.id.tv_title, "#" + activityBean.getHeadline());
                }else{
                    holder.setText(R.id.tv_title, "");
                }

                //⽂字的展开与收缩
                SpannableFoldTextView v = holder.getView(R.id.tv_content);
                // Content starts folded. When content is null the view is hidden instead.
                if(activityBean.getConten() != null){
                    v.setExpand(false, activityBean.getConten());
                    v.setText(activityBean.getConten());
                    v.setVisibility(View.VISIBLE);
                }else{
                    v.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_time, activityBean.getCreateTime());
                // Shows "<site>·<distance>km", with the distance formatted by
                // StringUtil.doubleToString. Tapping the text opens a map at the row's longitude
                // and latitude.
                holder.setText(R.id.tv_position, activityBean.getSite() + "·" + StringUtil.doubleToString(activityBean.getDistance()) + "km");
                holder.getView(R.id.tv_position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationUtil.trunGDMap(activityBean.getLongitude(), activityBean.getLatitude());
                    }
                });
                // Each time keeps its first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value shows
                // as "yyyy-MM-dd HH:mm". Both strings must have at least 16 characters, or
                // substring throws.
                holder.setText(R.id.tv_act_time, activityBean.getTimeMin().substring(0,16) + "~" + activityBean.getTimeMax().substring(0,16));
                final Button btnCancel = holder.getView(R.id.btn_cancel);
                // State -1 shows 已取消 and state 3 (过期) shows 已结束, both in the disabled style; an
                // activity still running shows 取消, which opens the cancel screen.
                if(activityBean.getState() == -1){
                    btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                    btnCancel.setTextColor(getResources().getColor(R.color.color999999));
                    btnCancel.setText("已取消");
                }else if(activityBean.getState() == 3){
                    btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                    btnCancel.setTextColor(getResources().getColor(R.color.color999999));
                    btnCancel.setText("已结束");
                }else{
                    btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                    btnCancel.setTextColor(getResources().getColor(R.color.color37BDEE));
                    btnCancel.setText("取消");
                }
                // Money codes 0 to 3 map to the four labels. Any other code leaves tv_cost as it
                // was.
                switch (activityBean.getMoney()){
                    case 0:
                        holder.setText(R.id.tv_cost, "我请客");
                        break;
                    case 1:
                        holder.setText(R.id.tv_cost, "对方请客");
                        break;
                    case 2:
                        holder.setText(R.id.tv_cost, "免费");
                        break;
                    case 3:
                        holder.setText(R.id.tv_cost, "AA");
                        break;
                }

                String sex = null;
                // Sex codes -1, 0 and 1 are mapped. Any other code leaves sex null, and the
                // concatenation below then prints "null".
                switch (activityBean.getSex()){
                    case -1:
                        sex = "性别不限";
                        break;
                    case 0:
                        sex = "男";
                        break;
                    case 1:
                        sex = "女";
                        break;
                }

                String age = null;
                // Only when both bounds are -1 does the row read 年龄不限. Otherwise, for example, 18
                // and 30 give "18-30岁".
                if(activityBean.getAgeMin() == -1 && activityBean.getAgeMax() == -1){
                    age = "年龄不限";
                }else{
                    age = activityBean.getAgeMin() + "-" +  activityBean.getAgeMax() + "岁";
                }

                // Both badges are reset to hidden for every row, so a recycled holder does not
                // carry them onto another row. Only position 0 can show them, based on the
                // ActivitySignUp and ActivitySignIn flags in the "party" preferences.
                holder.getView(R.id.v_sign_up).setVisibility(View.GONE);
                holder.getView(R.id.v_sign_in).setVisibility(View.GONE);
                if(position == 0){
                    final SharedPreferencesTool tool = new SharedPreferencesTool(getActivity(), "party");
                    if((boolean)tool.getParam("ActivitySignUp", false)){
                        holder.getView(R.id.v_sign_up).setVisibility(View.VISIBLE);
                    }
                    if((boolean)tool.getParam("ActivitySignIn", false)){
                        holder.getView(R.id.v_sign_in).setVisibility(View.VISIBLE);
                    }
                }

                // For example sex 1, num 5 and no age limit give "女/5人/年龄不限".
                holder.setText(R.id.tv_requirement, sex + "/" + activityBean.getNum() + "人/" + age);
                holder.getView(R.id.tv_sign_up_num).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_sign_up).setVisibility(View.INVISIBLE);
                holder.getView(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the first row, the tap clears the sign-up flag, posts MY_ACTIVITY and
                        // hides the badge, and then opens the sign-up screen with type 1 and the
                        // activity id.
                        if(position == 0){
                            SharedPreferencesTool tool = new SharedPreferencesTool(getActivity(), "party");
                            tool.setParam("ActivitySignUp", false);
                            postEvent(MessageEvent.MY_ACTIVITY);
                            holder.getView(R.id.v_sign_up).setVisibility(View.GONE);
                        }
                        SignUpAct.actionStart(getActivity(),1, activityBean.getId());
                    }
                });
                holder.getView(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the first row, the tap clears the sign-in flag, posts MY_ACTIVITY and
                        // hides the badge, and then opens the sign-in screen for this activity.
                        if(position == 0){
                            SharedPreferencesTool tool = new SharedPreferencesTool(getActivity(), "party");
                            tool.setParam("ActivitySignIn", false);
                            postEvent(MessageEvent.MY_ACTIVITY);
                            holder.getView(R.id.v_sign_in).setVisibility(View.GONE);
                        }
                        SignInAct.actionStart(getActivity(), SignInAct.ACTIVITY, activityBean.getId());
                    }
                });
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel screen opens only when the button reads 取消. index records the
                        // row, so a later ACTIVITY_CANCEL event updates the right item.
                        if(btnCancel.getText().toString().equals("取消")){
                            MeetCancelAct.actionStart(getActivity(), activityBean.getId(), 0, 1);
                            index = position;
                        }
                    }
                });
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's position is stored before the shared dialog opens,
                        // because onRightBtnFun reads the row back from index.
                        index = position;
                        delDialog.showDialog();
                    }
                });
                ImageView iv = holder.getView(R.id.iv_one_image);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // The row's image list is rendered into the child RecyclerView and the single
                // ImageView.
                TopicUtil.initChildRecycler(getActivity(), recyclerView, activityBean.getImgList(), iv);
            }
        };
        rvAct.setAdapter(adapter);
        // pageIndex and pageSize are not passed on. Each refresh requests the user's activities
        // with the user id and the longitude and latitude held in MyApplication.
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                partyUtil.httpPartyMyActivity(UserData.getInstance().getId(), MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The JSON reply is parsed into ActivityBean items for the list.
                        // stopRefreshLoad runs on both success and error, so the refresh indicator
                        // always ends.
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, ActivityBean.class);
                       xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        super.error(result);
                       xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我发布的活动", R.drawable.nav_ico_mor_bla);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyReleaseActivityAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_release_activity;
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Opens this screen from any Context.
     */
    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context, MyReleaseActivityAct.class);
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // The row at index is marked cancelled (state -1), which redraws its button as 已取消. index
        // must already hold a position from a cancel tap, because the initial -1 makes get throw.
        if(event.getId() == MessageEvent.ACTIVITY_CANCEL){
            dataList.get(index).setState(-1);
            adapter.notifyDataSetChanged();
        }
    }
}
