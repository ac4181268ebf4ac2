/*
 * Lists the current user's group chats in a pull-to-refresh list, filtered by the search box, and
 * opens a RongIM group conversation when a row is tapped. initViewAndUtil builds PersonalHomeUtil
 * and then the list. The refresh helper XPRefreshLoadUtil drives loading by calling back
 * httpListRecord, which fetches groups through PersonalHomeUtil and writes them into dataList, the
 * list the adapter shows. The search button reloads through the same helper, so the typed text is
 * read again on each request. ButterKnife attaches the views and the search click in onCreate.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGroupChatAct extends MyTitleBarActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_group_chat)
    RecyclerView rvGroupChat;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;


    /**
     * Wraps the group-list request; the refresh callback set up in initRecyclerView calls it.
     */
    PersonalHomeUtil personalHomeUtil;

    XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    /**
     * The same list object is handed to the adapter and to the refresh helper, and the success
     * callback edits it in place rather than replacing it.
     */
    List<GroupBean> dataList = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        // Created first because the refresh callback registered in initRecyclerView uses it.
        personalHomeUtil = new PersonalHomeUtil(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Bound to smartRefreshLayout; both request outcomes below end by calling stopRefreshLoad
        // on it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        // Sets a linear layout manager with the rv_divider_1_f7f7f7 drawable between rows.
        new LayoutManagerTool.Builder(this, rvGroupChat)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GroupBean>(this, R.layout.item_lately_chat, dataList) {
            @Override
            public void convert(ViewHolder holder, final GroupBean groupBean, int position) {

                holder.setText(R.id.tv_name, groupBean.getName());
                // Loads the group image into iv_head through GlideUtil, using the activity as
                // context.
                GlideUtil.loadImage(getActivity(), groupBean.getImage(), ((ImageView) holder.getView(R.id.iv_head)));
                // Tapping a group opens its RongIM group conversation
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RongIM takes the conversation target as a string, so the numeric group
                        // id is converted; the group name is passed as the title.
                        RongIM.getInstance().startGroupChat(getActivity(), String.valueOf(groupBean.getId()), groupBean.getName());
                    }
                });

            }
        };
        rvGroupChat.setAdapter(adapter);
        // Hands over the list, the adapter and the callback; the helper calls httpListRecord with
        // a page number and size when it needs data.
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int curPage, int pageSize) {
                // Sends the user id and the text currently in editSearch; curPage and pageSize are
                // not sent.
                personalHomeUtil.httpGetGroupList(UserData.getInstance().getId(),
                        EditUtil.getEditString(editSearch), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                JSONObject jb = (JSONObject) o;
                                // Expects a JSONObject whose "data" array holds the groups, parsed
                                // by GsonUtil into GroupBean objects.
                                List list = GsonUtil.gsonToList(jb.optJSONArray("data").toString(), GroupBean.class);
                                // The answer is the whole list, so it replaces the rows.
                                dataList.clear();
                                dataList.addAll(list);
                                // Redraws every row, since the whole list may have changed.
                                adapter.notifyDataSetChanged();
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object o) {
                                // Keeps the base error handling, then still calls stopRefreshLoad,
                                // as on success.
                                super.error(o);
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }
                        });
            }
        });

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Asks the helper to load again; the next httpListRecord reads editSearch afresh, which is
        // how the search takes effect.
        xpRefreshLoadUtil.reloadListData();
    }

    @Override
    public void initNetLink() {

    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_my_group_chat;
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_group_chat));
    }

    /**
     * Entry point for other screens; passes no extras.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyGroupChatAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes tv_search clicks to onViewClicked.
        ButterKnife.bind(this);
    }


}
