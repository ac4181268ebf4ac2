/*
 * Searches one group's members by text and lists the matches with avatar and nickname, and tapping
 * a row opens that member's home page. actionStart puts the group id in the start bundle, and
 * initData reads it back. Each keyboard search action sends that id, the session id and the typed
 * text to XPGroupModuleUtil. On success the shared arrayList is refilled in place, and the adapter
 * built over that same list is told to redraw. The cancel view closes the screen.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupMemberBean;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchGroupMemberAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    @BindView(R.id.rv_member)
    NoScrollRecyclerView rvMember;
    /**
     * The adapter reads this same list object, so results must be written into it rather than
     * assigned as a new list.
     */
    private List<GroupMemberBean> arrayList = new ArrayList<>();
    private BaseRecyclerAdapter<GroupMemberBean> recyclerAdapter;
    /**
     * Read from the start bundle under "groupId"; getLong gives 0 if the key is absent.
     */
    private long groupId;
    XPGroupModuleUtil xpGroupModuleUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_group_member;
    }

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initRecyclerView();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action sends a request; any other editor action does
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    xpGroupModuleUtil.httpSearchGroupUsers(getSessionId(), groupId, EditUtil.getEditString(editSearch), new RequestCallBack(){
                        @Override
                        public void success(Object o) {
                            // Clearing and refilling keeps the list the adapter holds, so an empty
                            // result leaves an empty list on screen. The callback casts its result
                            // to a JSONArray.
                            arrayList.clear();
                            arrayList.addAll(GsonUtil.gsonToList((JSONArray) o, GroupMemberBean.class));
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Returning false leaves the action not marked as consumed, even after a search
                // was sent.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), rvMember).
                build().linearLayoutMgr();
        // Rows reuse the item_lately_chat layout, and convert fills iv_head and tv_name from each
        // member.
        recyclerAdapter = new BaseRecyclerAdapter<GroupMemberBean>(getActivity(), R.layout.item_lately_chat, arrayList) {

            @Override
            public void convert(ViewHolder holder, GroupMemberBean groupMemberBean, int position) {
                GlideUtil.loadImage(getActivity(), groupMemberBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, groupMemberBean.getNick());
                // A fresh listener is set on every bind, so a recycled row always opens the member
                // it currently shows.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), groupMemberBean.getUserId());
                    }
                });
            }
        };
        rvMember.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getLong("groupId");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    /**
     * The "groupId" key here must match the one read in initData.
     */
    public static void actionStart(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, SearchGroupMemberAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Connects editSearch, rvMember and the tv_cancel click through
        // SearchGroupMemberAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }
}
