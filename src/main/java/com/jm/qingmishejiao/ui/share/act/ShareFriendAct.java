/*
 * Lists the user's fans, fetched through AddressBookUtil, and lets the user pick who receives a
 * shared item through ShareDialog. actionStart packs a type and a Parcelable array into a bundle,
 * and initData reads both back, keeping the last non-null array entry as the object to share.
 * requestListFriend fills dataList, which the adapter renders. In single mode a row tap opens the
 * dialog for that one user. The title button switches to multi mode, where taps toggle up to nine
 * checks and a second title tap opens the dialog for every checked user, with getNum reading the
 * checked set.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.ui.main.util.AddressBookUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.jm.qingmishejiao.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShareFriendAct extends MyTitleBarActivity {

    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;

    BaseRecyclerAdapter<UserBean> adapter;
    /**
     * Selection mode, SINGLE or MANY. It starts as SINGLE and is only ever set to MANY, by the
     * title button, so multi mode lasts until the screen closes.
     */
    private int state=0;
    private final int SINGLE=0;
    private final int MANY=1;
    List<UserBean> dataList = new ArrayList<>();
    private int type;
    private Parcelable[] objects;
    /**
     * The object handed to ShareDialog. It stays null when the incoming array has no non-null
     * entry.
     */
    private Object sharedObj;
    ShareDialog dialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_share_friend;
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }
    /**
     * Created in initRecyclerView. requestListFriend uses it, so initViewAndUtil must run before
     * initNetLink.
     */
    AddressBookUtil addressBookUtil;
    private void initRecyclerView() {
        addressBookUtil=new AddressBookUtil(this);
        new LayoutManagerTool.Builder(this, rvFriend)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<UserBean>(this, R.layout.item_share_friend, dataList) {

            @Override
            public void convert(ViewHolder holder, final UserBean userBean, int position) {
                GlideUtil.loadImage(getActivity(),userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // 按性别设置年龄和城市标签样式
                if (userBean.getSex() == 0) {
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);// 城市标签
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);// 城市标签
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }

                // 级别标签
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // An isMember value of 0 hides the badge. Otherwise a grade of 0, 1 or 2 picks the
                // badge image, and any other grade sets no image.
                if (userBean.getIsMember() == 0){
                    ivVip.setVisibility(View.GONE);
                }else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
                        case 0:
                            ivVip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            ivVip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2:
                            ivVip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;
                    }
                }
                // 名字
                holder.setText(R.id.tv_name, userBean.getNick());
                // 认证标签
                if (userBean.getIdCard()!=0){
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                // Each flag shows its icon when nonzero and hides it when 0. Both branches set
                // visibility because rows are reused, so an icon shown for another user would
                // otherwise carry over.
                if (userBean.getEducation()!=0){
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (userBean.getHouse()!=0){
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (userBean.getCar()!=0){
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (userBean.getEnterprise()!=0){
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                ImageView ivYes = holder.getView(R.id.iv_yes);

                // The check mark is made visible only in multi mode. Its image follows the bean's
                // check flag, which keeps the selection across rebinds.
                if(state==MANY){
                    ivYes.setVisibility(View.VISIBLE);
                }
                if (userBean.isCheck()){
                    ivYes.setImageResource(R.drawable.share_icon_rb_per);
                }else
                {
                    ivYes.setImageResource(R.drawable.share_icon_rb_nor);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In single mode the bean is checked only while showDialog runs, so getNum
                        // returns just this user, for example [thisUser]. Unchecking it afterwards
                        // leaves no selection behind.
                        if(state==SINGLE){
                            userBean.setCheck(true);
                            showDialog();
                            userBean.setCheck(false);
                        }else {
                            // The count is taken before this tap is applied. With nine already
                            // checked, the hint is shown instead of checking another.
                            if (userBean.isCheck() || getNum(dataList).size()<9) {
                                if (!userBean.isCheck()) {
                                    userBean.setCheck(true);
                                    // Rebinds every row so the check image follows the new flag.
                                    notifyDataSetChanged();
                                } else {
                                    userBean.setCheck(false);
                                    notifyDataSetChanged();
                                }
                            }else {
                                PublicHintDialog dialog = new PublicHintDialog(getActivity());
                                dialog.setContent("最多选择九个选项");
                                dialog.getDialog().show();
                            }
                        }
                    }
                });

            }
        };
        rvFriend.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the same keys that actionStart writes.
        type = savedInstanceState.getInt("type");
        objects=savedInstanceState.getParcelableArray("objects");
        // Keeps the last non-null entry. For [a, null, b] sharedObj becomes b, and for [a, null]
        // it is a.
        for (int i=0;i< objects.length;i++){
            if (objects[i]!=null){
                sharedObj= objects[i];
            }
        }
        super.initData(savedInstanceState);

    }

    @Override
    public void initNetLink() {
            // Depends on addressBookUtil, which is set in initViewAndUtil.
            requestListFriend();//查询列表

    }

    @Override
    protected void initTitle() {
        // Sets the left label to cancel, leaves the middle empty and labels the right button
        // more-select. The right label then doubles as the mode button.
        setTitle(getString(R.string.text_cancel),"",getString(R.string.text_more_select));
        ColorUtil.setTextColor(getRightTextView(),R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The first tap enters multi mode and relabels the button as complete. Later taps
                // share with the checked users, or show a toast when none are checked.
                if(state==SINGLE){
                    getRightTextView().setText(getString(R.string.title_right_complete));
                    state=MANY;
                    adapter.notifyDataSetChanged();
                    }else{
                    if (getNum(dataList).size()<1){
                        showToast("请选择分享好友");
                    }else {
                        showDialog();
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvFriend from the window's decor view through ShareFriendAct_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Returns a new list of the checked beans in their list order. An empty input, or one with no
     * checks, gives an empty list.
     */
    private List<UserBean> getNum(List<UserBean> data){
        List<UserBean> list=new ArrayList<>();
        for (UserBean bean:
                data) {
            if (bean.isCheck()){
                list.add(bean);
            }
        }
        return list;
    }
    /**
     * Entry point for other screens. The type and the array go under the keys that initData reads.
     */
    public static void actionStart(Context context, int type, Parcelable[] object){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putParcelableArray("objects",object);
        IntentUtil.intentToActivity(context,ShareFriendAct.class,bundle);
    }


    private void showDialog(){
        // Builds a new ShareDialog on each call. It gets the type, sharedObj, the users checked at
        // this moment and the fixed value 938.
        dialog=new ShareDialog(ShareFriendAct.this,type,sharedObj,getNum(dataList), 938);
        dialog.showDialog();
    }

    //-------------------网络请求-----------------------------

    /**
     * 查询列表
     */
    private void requestListFriend() {
        // The first argument is passed as null.
        addressBookUtil.requestFansList(null, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        JSONArray jsonData = (JSONArray) result;
                        // The list is cleared and refilled in place rather than reassigned,
                        // because the adapter was built with this same list object.
                        dataList.clear();
                        dataList.addAll(GsonUtil.gsonToList(jsonData, UserBean.class));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Object result) {
                        // On failure only the base handling runs, so dataList keeps whatever it
                        // held before.
                        super.error(result);


                    }
                }
        );

    }

}
