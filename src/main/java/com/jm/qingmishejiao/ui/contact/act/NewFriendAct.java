/*
 * Lists incoming friend applications page by page and lets the user accept pending ones. Opening
 * the screen posts an event to clear the unread new-friend count. The adapter is then attached,
 * and XPRefreshLoadUtil drives paging, calling back into requestNewFriendApplyList with each page
 * and page size. Accepting an application first removes the applicant's system conversation in
 * RongIM and then asks the server to approve it. Only after approval is the row marked accepted
 * locally, with an event posted so the friend list refreshes.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jm.qingmishejiao.bean.FriendApplyBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.contact.util.NewFriendUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewFriendAct extends MyTitleBarActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<FriendApplyBean> adapter;
    private List<FriendApplyBean> list = new ArrayList<>();
    private NewFriendUtil newFriendUtil;

    private XPRefreshLoadUtil<FriendApplyBean> xpRefreshLoadUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initViewAndUtil() {
        newFriendUtil=new NewFriendUtil(getActivity());
        // Posted as soon as the screen opens, before any data loads, so the unread new-friend
        // count is cleared even if the list request fails.
        postEvent(MessageEvent.MY_CLEAR_UNREAD_NEW_FRIEND_COUNT);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle(){
        setTitle(true,"新朋友");
    }

    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,NewFriendAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView(){
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        new LayoutManagerTool.Builder(getActivity(),recyclerView)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter=new BaseRecyclerAdapter<FriendApplyBean>(getActivity(),R.layout.item_new_friend,list) {
            @Override
            public void convert(ViewHolder holder, final FriendApplyBean bean, int pos) {
                final TextView agreeView = holder.getView(R.id.tv_agree);
                ImageView headView = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(), bean.getHead(), headView);
                holder.setText(R.id.tv_name, bean.getNick());
                // State 0 marks a pending application, which gets an active accept button. Any
                // other state is drawn as already accepted.
                if (bean.getState() == 0) {
                    ColorUtil.setTextColor(agreeView, R.color.white);
                    agreeView.setBackgroundColor(ColorUtil.getColor(getActivity(), R.color.colorFE5455));
                    agreeView.setText("接受");
                    agreeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting is a chain of two steps. The system conversation keyed by
                            // the applicant's user id is removed first. Only if that succeeds is
                            // the approval request sent, using the application's own id.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, String.valueOf(bean.getUserId()), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    newFriendUtil.agreeFriendApply(bean.getId(), new RequestCallBack() {
                                        @Override
                                        public void success(Object result) {
                                            // The bean is updated in place from state 0 to 1 and
                                            // the adapter redraws it, so the row switches to the
                                            // accepted style without reloading the page.
                                            bean.setState(1);
                                            notifyDataSetChanged();
                                            postEvent(MessageEvent.REFRESH_FRIEND_LIST);
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // If the conversation removal fails, the server is never asked
                                    // to approve. The row stays pending and can be tapped again.
                                    Toast.makeText(getActivity(), "接受失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                } else {
                    ColorUtil.setTextColor(agreeView, R.color.color999999);
                    agreeView.setBackgroundColor(ColorUtil.getColor(getActivity(), R.color.transparent));
                    agreeView.setText("已接受");
                    // The listener is cleared because rows are recycled. Without this, a holder
                    // that once showed a pending item would keep its accept handler.
                    agreeView.setOnClickListener(null);

                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The paging helper receives the shared list and adapter here. It supplies the page and
        // pageSize for each request through httpListRecord.
        xpRefreshLoadUtil.startRefresh(list,adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                requestNewFriendApplyList(page,pageSize);
            }
        });
    }
    
    private void requestNewFriendApplyList(int page,int pageSize){
        newFriendUtil.requestNewFriendApplyList(page, pageSize, new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The data object of the response goes to the paging helper, which is told to read
                // it as FriendApplyBean rows.
                xpRefreshLoadUtil.refreshListData(((JSONObject)result).optJSONObject("data"),FriendApplyBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object result) {
                super.error(result);
                // The refresh or load indicator is stopped on both outcomes.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

}
