/*
 * Screen for picking recent chat partners (users and groups) to share a card, meet phrase or
 * activity with. The Rong conversation list supplies the private and group target ids, and
 * SharedUtil loads the matching UserBeans. Both result sets are added to dataList, which the
 * adapter renders. The screen starts in single mode, where tapping a row opens ShareDialog for
 * that one entry. The right-hand button switches to multi mode, where up to nine rows can be
 * checked and sent together. Search reloads the list through the same requests, with the saved ids
 * and the typed keyword.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.ui.share.SharedUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.jm.qingmishejiao.widget.dialog.ShareDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendAct extends MyTitleBarActivity {

    /**
     * 单选模式
     */
    private final int SINGLE = 0;

    /**
     * 多选模式
     */
    private final int MANY = 1;
    /**
     * 状态 ，
     * 单选
     * 多选
     */
    private int state = SINGLE;
    /**
     * 分享名片
     */
    public static final int CARD = 0;
    /**
     * 分享相遇语
     */
    public static final int MEET = 1;

    /**
     * 分享动态
     */
    public static final int ACTIVITY = 2;
    /**
     * One of CARD, MEET or ACTIVITY, read in initData and passed on to ShareDialog and
     * ShareMoreAct.
     */
    private int type = 0;
    /**
     * This is the adapter's backing list. Both user and group results are added to it, and the
     * check flag on each bean is the only record of what is selected.
     */
    List<UserBean> dataList = new ArrayList<>();
    /**
     * Set by httpGetNearChat as comma-joined target ids, then reused by every later search
     * request.
     */
    String userIds = "";
    String groupIds = "";
    @BindView(R.id.edit_search)
    EditText editSearch;

    BaseRecyclerAdapter<UserBean> adapter;

    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    SharedUtil sharedUtil;
    /**
     * The array comes in through the bundle; sharedObj holds the non-null element that is actually
     * shared.
     */
    Parcelable[] objects;
    Object sharedObj;

    /**
     * 传入分享类型  名片    相遇语    动态  , 分享对象 objects, (仅一个非空)
     *
     * @param context
     */
    public static void actionStart(Context context, int type, Parcelable[] objects) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelableArray("objects", objects);
        IntentUtil.intentToActivity(context, RecommendFriendAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        sharedUtil = new SharedUtil(this);
        initEdit();
        initRecyclerView();
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The old results are cleared and the counter shows 0 straight away. The
                    // adapter only redraws when a response arrives, and users and groups are
                    // appended in the order their responses arrive.
                    dataList.clear();
                    tvSelectNum.setText(String.valueOf(getNum(dataList).size()));
                    sharedUtil.httpGetNearUsers(userIds, EditUtil.getEditString(editSearch), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            dataList.addAll((List<UserBean>) obj);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    sharedUtil.httpGetNearGroups(groupIds, EditUtil.getEditString(editSearch), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            dataList.addAll((List<UserBean>) obj);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = savedInstanceState.getInt("type");
        objects = savedInstanceState.getParcelableArray("objects");
        // The last non-null element wins. For example, [null, item, null] gives sharedObj = item.
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null) {
                sharedObj = objects[i];
            }
        }

        super.initData(savedInstanceState);
    }

    private void initRecyclerView() {
        // Only rvFriend gets a layout manager and adapter, and it shows users and groups together.
        new LayoutManagerTool.Builder(this, rvFriend).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<UserBean>(this, R.layout.item_lately_chat, dataList) {
            @Override
            public void convert(ViewHolder holder, final UserBean userBean, int position) {
                ImageView ivYes = holder.getView(R.id.iv_yes);
                GlideUtil.loadImage(RecommendFriendAct.this.getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, userBean.getNick());
                // The tick view is only made visible in multi mode. In single mode its visibility
                // stays whatever the row layout sets.
                if (state == MANY) {
                    ivYes.setVisibility(View.VISIBLE);
                }
                if (userBean.isCheck()) {
                    ivYes.setImageResource(R.drawable.share_icon_rb_per);
                } else {
                    ivYes.setImageResource(R.drawable.share_icon_rb_nor);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is checked just long enough for showDialog to collect it through
                        // getNum, which returns a one-element list, and then it is unchecked
                        // again.
                        if (state == SINGLE) {
                            userBean.setCheck(true);
                            showDialog();
                            userBean.setCheck(false);
                        } else if (userBean.isCheck() || getNum(dataList).size() < 9) {
                            if (!userBean.isCheck()) {
                                userBean.setCheck(true);
                                notifyDataSetChanged();
                            } else {
                                userBean.setCheck(false);
                                notifyDataSetChanged();
                            }
                            tvSelectNum.setVisibility(View.VISIBLE);
                            tvSelectNum.setText(String.valueOf(getNum(dataList).size()));
                        } else {
                            PublicHintDialog publicHintDialog = new PublicHintDialog(RecommendFriendAct.this.getActivity());
                            publicHintDialog.setContent("最多选择九个选项");
                            publicHintDialog.getDialog().show();
                        }
                    }
                });
            }
        };
        rvFriend.setAdapter(adapter);

    }

    @Override
    public void initNetLink() {
        // When the conversation list fails to load, nothing is requested and the list stays empty.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                httpGetNearChat(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_title_left, R.id.ll_right, R.id.ll_search, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.ll_right:
                // The first tap enters multi mode and redraws so the ticks appear. Later taps act
                // as "done" and need at least one checked row.
                if (state == SINGLE) {
                    state = MANY;
                    tvRight.setText("完成");
                    adapter.notifyDataSetChanged();
                } else {
                    if (getNum(dataList).size() < 1) {
                        showToast("请选择分享好友");
                    } else {
                        showDialog();
                    }
                }
                break;
            case R.id.ll_search:
                break;
            case R.id.ll_more:
                // Hands the same type and the full objects array to ShareMoreAct.
                ShareMoreAct.actionStart(this, type, objects);
                break;
        }
    }

    private void showDialog() {
        // The selection is taken when the dialog is built, so later check changes do not reach an
        // open dialog.
        dialog = new ShareDialog(this, type, sharedObj, getNum(dataList), 938);
        dialog.showDialog();
    }

    ShareDialog dialog;

    /**
     * Returns a new list of the checked beans in list order, and the count shown in tvSelectNum is
     * its size.
     */
    private List<UserBean> getNum(List<UserBean> datas) {
        List<UserBean> userBeans = new ArrayList<>();
        for (UserBean bean : datas) {
            if (bean.isCheck()) {
                userBeans.add(bean);
            }
        }
        return userBeans;
    }

    /**
     * Private conversations go to userIds and every other type goes to groupIds. For example,
     * PRIVATE a, GROUP g1, PRIVATE b gives a leading-comma ",a,b", which is trimmed to "a,b", and
     * "g1".
     */
    private void httpGetNearChat(List<Conversation> conversations) {
        StringBuilder sbUserIds = new StringBuilder();
        StringBuilder sbGroupIds = new StringBuilder();
        // With a null list nothing is fetched, and userIds and groupIds keep their earlier values.
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                sbUserIds.append("," + conversation.getTargetId());
            } else {
                sbGroupIds.append("," + conversation.getTargetId());
            }
        }
        // Each id was appended with a leading comma, so only the first character is removed. An
        // empty builder stays empty and gives an empty id string.
        if (sbUserIds.length() != 0) {
            sbUserIds.delete(0, 1);
        }
        if (sbGroupIds.length() != 0) {
            sbGroupIds.delete(0, 1);
        }
        userIds = sbUserIds.toString();
        groupIds = sbGroupIds.toString();
        // A null keyword asks for the unfiltered lists. Both requests run side by side and each
        // one appends its own results to dataList.
        sharedUtil.httpGetNearUsers(userIds, null, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                dataList.addAll((List<UserBean>) obj);
                adapter.notifyDataSetChanged();
            }
        });
        sharedUtil.httpGetNearGroups(groupIds, null, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                dataList.addAll((List<UserBean>) obj);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
