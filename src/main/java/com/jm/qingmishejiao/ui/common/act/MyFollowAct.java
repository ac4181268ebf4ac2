/*
 * Lists the accounts returned by httpMyFollow and lets the user unfollow any row through a confirm
 * dialog. initViewAndUtil builds the helper and dialogs, fetches once, and creates the adapter
 * only after that reply succeeds. Each button shows "已关注" or "相互关注" from the bean's ismutual flag.
 * A click records the row's current index and opens the dialog. Its right button unfollows that
 * account, posts REFRESH_TOPIC_LIST and removes the row from both the list and the adapter.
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

public class MyFollowAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;


    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; each unfollow removes one entry, shifting the index of
     * every later row down by one.
     */
    private List<MyFansAndMyFollowBean> dataList;
    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;

    /**
     * Scratch value used only inside changeState; each call overwrites it.
     */
    private int concernState = 0;  //默认是没关注    0   未关注   1   已关注   2  相互关注

    /**
     * Index of the row whose unfollow is being confirmed, set on click and read again when the
     * unfollow reply arrives.
     */
    private int selectPosition;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "关注的人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();

        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initDialog();


        // Single fetch with "", 1 and 9999. Only success is handled, so on failure the adapter is
        // never created.
        circleOfFriendsUtil.httpMyFollow("", 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The util hands on the "data" object; its "list" holds the rows.
                List<MyFansAndMyFollowBean> list = GsonUtil.gsonToList(((JSONObject) result).optJSONArray("list"), MyFansAndMyFollowBean.class);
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

                // The account id is taken when the dialog is confirmed, but the reply handler
                // below reads selectPosition again, so it uses whatever index the field holds at
                // that time.
                circleOfFriendsUtil.httpDelFollow(dataList.get(selectPosition).getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {

                        //取消关注成功
                        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                        //取消关注了 - 更新界面
                        dataList.remove(selectPosition);
                        // Removing from the list first and then notifying only that index updates
                        // a single row. Later rows can keep their old bound positions, which is
                        // why the click handler looks the bean up again.
                        adapter.notifyItemRemoved(selectPosition);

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
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();
        // Rows reuse the item_msg layout; convert fills the avatar, name, time and button.
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(this, R.layout.item_msg, dataList) {
            @Override
            public void convert(ViewHolder holder, final MyFansAndMyFollowBean bean, final int position) {

                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                final Button btnFollow = holder.getView(R.id.btn_follow);


                GlideUtil.loadImage(MyFollowAct.this, bean.getAvatar(), ivHead);
                tvName.setText(bean.getNick() != null ? bean.getNick() : "");
                tvTime.setText(bean.getCreateTime() != null ? bean.getCreateTime() : "");

                // Example: ismutual false gives state 1, "已关注" on the 8b8b8b drawable; true gives
                // state 2, "相互关注" on the fe5455 drawable.
                changeState(btnFollow, bean.isIsmutual());



                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已关注，去弹出框；删除条目后绑定时的位置可能已过期，按数据重新定位
                        selectPosition = dataList.indexOf(bean);
                        // There is no follow path here: a click always opens the unfollow dialog.
                        publicHintSelectDialog.getDialog().show();
                    }
                });


            }
        };

        recyclerViewContent.setAdapter(adapter);

    }

    /**
     * false maps to 1 and true to 2, so the button here always reads either "已关注" or "相互关注".
     */
    private void changeState(Button btn, boolean isMutual) {
        if (isMutual) {
            concernState = 2;
        } else {
            concernState = 1;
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
     * Opens this screen with an empty bundle.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyFollowAct.class, bundle);
    }
}
