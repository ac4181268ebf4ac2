/*
 * Lists the accounts returned by httpMyFans and lets the user follow each one back or unfollow it
 * from its row. initViewAndUtil creates the network helper and both dialogs, then fetches the list
 * once. Only when that request succeeds is the list filled and the adapter built. changeState
 * draws each row's button from the row's ismutual flag. A click follows at once, or, for a mutual
 * row, opens a confirm dialog whose right button unfollows; both paths post REFRESH_TOPIC_LIST
 * after success.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MyFansAndMyFollowBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.HintToastSucceedDialog;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFansAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;


    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter, filled once by the fetch and read by the dialog
     * through selectPosition. Rows are never removed here, so a position captured at bind time
     * still points at the same bean.
     */
    private List<MyFansAndMyFollowBean> dataList;
    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * Confirm dialog, opened only for rows that are already mutual; its right button unfollows the
     * row at selectPosition.
     */
    private PublicHintSelectDialog publicHintSelectDialog;
    /**
     * Shown after a follow request succeeds and the reply's isFocus is true.
     */
    private HintToastSucceedDialog hintToastSucceedDialog;

    /**
     * Scratch value set and then read inside changeState; every call overwrites it, so it holds no
     * per-row state.
     */
    private int concernState = 0;  //默认是没关注    0   未关注   1   已关注   2  相互关注

    /**
     * selectPosition and selectBtn are written by a click just before the confirm dialog opens and
     * read by its right-button handler; a later click overwrites both.
     */
    private int selectPosition;
    private Button selectBtn;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的粉丝");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView field recyclerViewContent through the generated
        // MyFansAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();

        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initDialog();


        // Single fetch with "", 1 and 9999, and nothing in this class asks again. Only success is
        // handled, so if the request fails the adapter is never created and the screen stays
        // empty.
        circleOfFriendsUtil.httpMyFans("", 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The util hands on the "data" object; its "list" holds the rows.
                List<MyFansAndMyFollowBean> list = GsonUtil.gsonToList(((JSONObject) result).optJSONArray("list"), MyFansAndMyFollowBean.class);
                // Rows are appended before the adapter exists, so it is built over the complete
                // list in one go.
                dataList.addAll(list);
                initRecyclerView();
            }
        });


    }

    private void initDialog() {

        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {

            }

            @Override
            public void onRight(View view) {

                // Bean and button are captured now, before the request. The reply then updates the
                // row that was confirmed, even if another click changes selectPosition or
                // selectBtn in the meantime.
                final MyFansAndMyFollowBean fan = dataList.get(selectPosition);
                final Button button = selectBtn;
                circleOfFriendsUtil.httpDelFollow(fan.getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {

                        //取消关注成功
                        postEvent(MessageEvent.REFRESH_TOPIC_LIST);

                        //更新界面 只需要把是否相互关注改为false 更新该条数据就可以了
                        fan.setIsmutual(false);
                        // Redraws the captured button directly: false maps to state 0, text "+关注".
                        changeState(button, false);
                    }
                });

            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }


    @Override
    public void initNetLink() {

    }


    private void initRecyclerView() {
        // The built manager is kept in layoutManager; the adapter created below is attached to the
        // view.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();
        // Rows use item_msg. convert runs for each bound row and can run again on the same holder
        // for a different bean, so every view it touches is reset on each call.
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(this, R.layout.item_msg, dataList) {
            @Override
            public void convert(ViewHolder holder, final MyFansAndMyFollowBean dataBean, final int position) {

                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                final Button btnFollow = holder.getView(R.id.btn_follow);


                GlideUtil.loadImage(MyFansAct.this, dataBean.getAvatar(), ivHead);
                // A null nick or create time is replaced by an empty string.
                tvName.setText(dataBean.getNick() != null ? dataBean.getNick() : "");
                tvTime.setText(dataBean.getCreateTime() != null ? dataBean.getCreateTime() : "");
                // Fixed text, the same for every row of this list.
                tvContent.setText("关注了你");

                // Sets the button from the bean on every bind, so a reused button never keeps
                // another row's text.
                changeState(btnFollow, dataBean.isIsmutual());



                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The bean's ismutual decides the path: true asks for confirmation first,
                        // false follows straight away.
                        if (dataBean.isIsmutual()) {
                            //已关注，去弹出框
                            selectPosition = position;
                            selectBtn = btnFollow;
                            publicHintSelectDialog.getDialog().show();
                        } else {
                            //没关注，去关注
                            circleOfFriendsUtil.httpAddFollow(dataBean.getAccountId(), new RequestCallBack() {
                                @Override
                                public void success(Object result) {

                                    // The follow reply is read from its nested "data" object;
                                    // optBoolean yields false for a missing ismutual or isFocus.
                                    JSONObject object = ((JSONObject) result).optJSONObject("data");

                                    //是否相互关注了
                                    boolean isMutual = object.optBoolean("ismutual");
                                    //是否关注了
                                    boolean isFocus = object.optBoolean("isFocus");

                                    // Example: a reply with ismutual true and isFocus true sets
                                    // state 2 ("相互关注") and shows the "已关注" toast. It also stores
                                    // true in the bean, so the next click opens the unfollow
                                    // dialog.
                                    changeState(btnFollow, isMutual);

                                    if (isFocus) {
                                        hintToastSucceedDialog.getDialog().show();
                                    }

                                    // Writing the flag back into the bean keeps later binds and
                                    // the click test in line with the button just drawn.
                                    dataBean.setIsmutual(isMutual);
                                    postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                                }
                            });

                        }
                    }
                });


            }
        };

        recyclerViewContent.setAdapter(adapter);

    }

    /**
     * Maps the flag to a state, then the state to text and background. true gives 2, "相互关注" on the
     * fe5455 drawable; false gives 0, "+关注" on the same drawable.
     */
    private void changeState(Button btn, boolean isMutual) {
        if (isMutual) {
            //相互关注
            concernState = 2;
        }else {
            //未相互关注
            concernState = 0;
        }


        if (concernState == 0) {
            btn.setText("+关注");
            btn.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1) {
            btn.setText("已关注");
            btn.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2) {
            btn.setText("相互关注");
            btn.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }


    /**
     * Opens this screen with an empty bundle; it takes no arguments.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyFansAct.class, bundle);
    }
}
