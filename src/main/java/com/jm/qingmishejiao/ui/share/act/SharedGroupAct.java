/*
 * Lists the current user's group chats, loaded from PersonalHomeUtil through XPRefreshLoadUtil,
 * and lets the user share an item to one or several of them through ShareDialog. Selection works
 * like ShareFriendAct. A tap in single mode shares to that group, the title button turns on multi
 * mode with up to nine checks, and a second title tap shares to all checked groups. getNum turns
 * the checked GroupBeans into UserBeans flagged as groups, which is the list ShareDialog receives.
 * initData takes the type and the last non-null entry of the incoming Parcelable array.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.jm.qingmishejiao.bean.GroupBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.jm.qingmishejiao.widget.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SharedGroupAct extends MyTitleBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<GroupBean> adapter;
    private List<GroupBean> list = new ArrayList<>();
    /**
     * False until the first title tap. Nothing in this class sets it back.
     */
    private boolean isMany;
   private XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    ShareDialog shareDialog;
    /**
     * Stays null when no entry of the incoming array is non-null.
     */
    private Object sharedObj;
    private int type;
    @Override
    protected int layoutResID() {
        return R.layout.activity_shared_group;
    }

    PersonalHomeUtil personalHomeUtil;
    /**
     * Left empty because loading starts from startRefresh in initRecyclerView.
     */
    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil() {
        personalHomeUtil = new PersonalHomeUtil(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Built on the bound refreshLayout, so the views must already be bound here.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupBean>(this, R.layout.item_lately_chat, list) {
            @Override
            public void convert(ViewHolder holder, final GroupBean groupBean, int position) {
                GlideUtil.loadImage(getActivity(),groupBean.getImage(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, groupBean.getName());
                // The check images are only touched in multi mode.
                if(isMany){
                    holder.getView(R.id.iv_yes).setVisibility(View.VISIBLE);
                    if(groupBean.isCheck()){
                        holder.setImageResource(R.id.iv_yes,R.drawable.share_icon_rb_per);
                    }else {
                        holder.setImageResource(R.id.iv_yes,R.drawable.share_icon_rb_nor);
                    }
                }
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In single mode the group is checked only around showDialog, so getNum
                        // returns just this one group.
                        if (!isMany) {
                            groupBean.setCheck(true);
                            showDialog();
                            groupBean.setCheck(false);
                        }else {
                            // The count is taken before this tap is applied. With nine already
                            // checked, the hint is shown instead of checking another.
                            if (groupBean.isCheck() || getNum(list).size()<9) {
                                if (!groupBean.isCheck()){
                                    groupBean.setCheck(true);
                                    notifyDataSetChanged();
                                }else {
                                    groupBean.setCheck(false);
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
        recyclerView.setAdapter(adapter);

        // startRefresh drives loading through httpListRecord, which receives the page numbers from
        // XPRefreshLoadUtil.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageAt, int pageSize) {
                // The request takes the current user's id and an empty string. pageAt and pageSize
                // are not passed on.
                personalHomeUtil.httpGetGroupList(UserData.getInstance().getId(),"", new RequestCallBack() {

                            public void success(Object result) {
                                JSONObject job = (JSONObject) result;

                                // Parses the reply object's "data" array into GroupBeans.
                                List<GroupBean>data=GsonUtil.gsonToList(job.optJSONArray("data").toString(),GroupBean.class);

                                // Appends the new groups to list rather than replacing its
                                // contents.
                                list.addAll(data);
                                adapter.notifyDataSetChanged();
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }
                            @Override
                            public void error(Object result) {
                                super.error(result);
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }

                        }

                );
                // Both callbacks stop the refresh indicator once the reply arrives.
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Here super.initData runs before the fields are read, the reverse of the order in
        // ShareFriendAct.
        super.initData(savedInstanceState);
        type = savedInstanceState.getInt("type");
       Parcelable[] objects=savedInstanceState.getParcelableArray("objects");
        // The last non-null entry wins: [a, null, b] gives b.
        for (Parcelable parcelable:
                objects) {
            if (parcelable!=null){
                sharedObj= parcelable;
            }
        }
    }

    @Override
    protected void initTitle() {
        setTitle("取消", "","多选");
        ColorUtil.setTextColor(getRightTextView(),R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap relabels the right button as complete and enters multi mode. Later
                // taps share with the checked groups, or show a toast when none are checked.
                if (!isMany){
                    setTitle("取消", "","完成");
                    isMany=true;
                    adapter.notifyDataSetChanged();
                }else {
                    if(getNum(list).size()<1){
                        showToast("请选择要分享的对象");
                    }else {
                        showDialog();
                    }
                }
            }
        });
    }


    /**
     * Writes the same keys that initData reads.
     */
    public static void actionStart(Context context, int type, Parcelable[] objects){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putParcelableArray("objects",objects);
        IntentUtil.intentToActivity(context,SharedGroupAct.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Turns checked groups into UserBeans so ShareDialog takes the same list type as for friends.
     * The group id goes into accountId, the image into avatar and the name into nick, and the
     * bean is marked as a group so the message goes to the group chat.
     */
    private List<UserBean> getNum(List<GroupBean> data){
        List<UserBean> list=new ArrayList<>();
        for (GroupBean bean:
                data) {
            if (bean.isCheck()){
                UserBean userBean=new UserBean();
                userBean.setAvatar(bean.getImage());
                userBean.setNick(bean.getName());
                userBean.setAccountId(bean.getId());
                userBean.setGroup(true);
                userBean.setCheck(bean.isCheck());
                list.add(userBean);
            }
        }
        return list;
    }
    private void showDialog(){
        // Builds a new dialog on each call. It passes 981 where ShareFriendAct passes 938, along
        // with the groups checked at this moment.
        shareDialog=new ShareDialog(SharedGroupAct.this,type,sharedObj,getNum(list), 981);
        shareDialog.showDialog();
    }
}
