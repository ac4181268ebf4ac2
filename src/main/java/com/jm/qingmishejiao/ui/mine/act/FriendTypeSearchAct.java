/*
 * Shows a searchable list of user profiles that the server returns page by page, filtered by a
 * typed keyword plus a set of optional filter values. Pressing the keyboard's search action stores
 * the keyword, empties the shared row list and builds a new paging helper and adapter, whose page
 * callback asks HomeUtil for each page using the current keyword and filter fields. A
 * filter-condition event overwrites those fields and reloads, but only once a search has created
 * the paging helper. Tapping a row opens that user's profile page, and an empty-state image
 * replaces the list when no rows are loaded.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jm.qingmishejiao.bean.RecommendBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.main.util.HomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendTypeSearchAct extends MyTitleBarActivity {

    @BindView(R.id.ll_title_return)
    LinearLayout llTitleReturn;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sreent)
    TextView tvSreent;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    /**
     * Rebuilt on every search; binds item_home rows from the shared list below.
     */
    private BaseRecyclerAdapter<RecommendBean> adapter;
    private XPRefreshLoadUtil<RecommendBean> xpRefreshLoadUtil;
    /**
     * Backing rows shared by the adapter and the paging helper; cleared before each new search and
     * read by the empty-state check after each page.
     */
    private List<RecommendBean> list = new ArrayList<>();

    String keyword;
    /**
     * Fields starting at -2 keep that value until a filter event overwrites them, and every page
     * request sends them as they stand.
     */
    int sex = -2;//性别
    /**
     * ageMin and ageMax start at 0 and go out through String.valueOf, so before any filter event
     * each request carries "0" for both.
     */
    int ageMin;//年龄最小
    int ageMax;//年龄最大
    int homeQuId = -2;//家乡
    int occupationId = -2;//职业id
    /**
     * Stays null until a filter event supplies a non-null value at index 5.
     */
    String constellation;//星座
    int educationId = -2;//学历id
    int emotionalState = -2;//情感状态传状态id
    int quId = -2;//所在地

    HomeUtil homeUtil;

    @Override
    public void initViewAndUtil() {
        // Created before initEdit so the page callback, which only runs after a search, always
        // finds it set.
        homeUtil = new HomeUtil(this);
        initEdit();
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is acted on; any other editor action leaves the list
                // untouched.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The keyword is stored in a field rather than passed along, because the
                        // page callback reads it again for every later page and reload.
                        keyword = EditUtil.getEditString(editSearch);
                        // Clearing first keeps rows from the previous keyword out of the new
                        // result set before the helper and adapter are rebuilt.
                        list.clear();
                        initRecyclerView();
                        break;
                }
                // Returning false reports the action as not consumed, so the widget's default
                // handling of it still applies.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        // A fresh helper is bound to the refresh layout on each search, and it replaces the one
        // onEvent reloads through.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true)
                .build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<RecommendBean>(this, R.layout.item_home, list) {
            @Override
            public void convert(ViewHolder holder, RecommendBean recommendBean, int position) {
                ((TextView) holder.getView(R.id.tv_nick)).setText(recommendBean.getNick());
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(), recommendBean.getAvatar(), ivHead);
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // Non-members hide the badge; members show one of three icons picked by grade 0, 1
                // or 2.
                if (recommendBean.getIsMember() == 0) ivVip.setVisibility(View.GONE);
                else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (recommendBean.getGrade()) {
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
                // Each verification flag shows its icon only when it equals exactly 1; any other
                // value hides it.
                holder.getView(R.id.iv_card).setVisibility(recommendBean.getIdCard() == 1 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_edu).setVisibility(recommendBean.getEducation() == 1 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_busi).setVisibility(recommendBean.getEnterprise() == 1 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_car).setVisibility(recommendBean.getCar() == 1 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_house).setVisibility(recommendBean.getHouse() == 1 ? View.VISIBLE : View.GONE);
                TextView tvGirl = holder.getView(R.id.tv_girl);
                TextView tvBoy = holder.getView(R.id.tv_boy);
                // Sex 0 puts the age in tvBoy and hides tvGirl; any other value, including unknown
                // ones, uses tvGirl instead.
                if (recommendBean.getSex() == 0) {
                    tvBoy.setText(recommendBean.getAge());
                    tvBoy.setVisibility(View.VISIBLE);
                    tvGirl.setVisibility(View.GONE);
                } else {
                    tvGirl.setText(recommendBean.getAge());
                    tvGirl.setVisibility(View.VISIBLE);
                    tvBoy.setVisibility(View.GONE);
                }
                TextView tvOcc = holder.getView(R.id.tv_occ);
                // Each optional text hides its view when null; both branches set visibility
                // explicitly because row views are reused for other profiles.
                if (recommendBean.getOccupation() != null) {
                    tvOcc.setText(recommendBean.getOccupation());
                    tvOcc.setVisibility(View.VISIBLE);
                } else tvOcc.setVisibility(View.GONE);
                TextView tvHometown = holder.getView(R.id.tv_hometown);
                if (recommendBean.getShi() != null) {
                    tvHometown.setText(recommendBean.getShi());
                    tvHometown.setVisibility(View.VISIBLE);
                } else tvHometown.setVisibility(View.GONE);
                TextView tvMono = holder.getView(R.id.tv_mono);
                if (recommendBean.getSoliloquy() != null) {
                    tvMono.setText(recommendBean.getSoliloquy());
                    tvMono.setVisibility(View.VISIBLE);
                } else tvMono.setVisibility(View.GONE);
                // The listener captures this row's bean, so a tap opens the profile of the
                // accountId shown in that row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), recommendBean.getAccountId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The helper calls httpListRecord with a page number and size whenever it needs data, on
        // first refresh, on reload and on load-more.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageSize, int page) {
                // Every request re-reads the keyword and all filter fields, so a reload after a
                // filter event uses the new values without rebuilding anything.
                homeUtil.httpSearchWithFollow(page, pageSize, 1, keyword, sex, String.valueOf(ageMin), String.valueOf(ageMax), homeQuId, occupationId, constellation, educationId, emotionalState, quId, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        JSONObject jsonObject = (JSONObject) object;
                        // This local list shadows the field, and refreshListData reads the rows
                        // from jsonObject itself.
                        List<RecommendBean> list = GsonUtil.gsonToList(jsonObject.optString("list"), RecommendBean.class);
                        // The empty check below reads the shared list only after this call has
                        // run.
                        xpRefreshLoadUtil.refreshListData(jsonObject, RecommendBean.class);
                        // ivNull replaces the RecyclerView only when no rows are loaded at all.
                        if (FriendTypeSearchAct.this.list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            ivNull.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            ivNull.setVisibility(View.GONE);
                        }
                        // Called on both the success and error paths so the refresh layout's
                        // loading state ends either way.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object responseThrowable) {
                        super.error(responseThrowable);
                        // The base handling of the error runs first, then the loading state is
                        // stopped.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        // The layout supplies its own return and filter controls, so the shared title bar is
        // hidden.
        hideTitleBar();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_type_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_title_return, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_return:
                // The return area closes the screen.
                finish();
                break;
            case R.id.ll_title_right:
                // The right title area opens FriendSreenAct.
                FriendSreenAct.actionStart(this);
                break;
        }
    }

    /**
     * Starts the screen with no extras; every filter field begins at its default.
     */
    public static void ationStart(Context context) {
        IntentUtil.intentToActivity(context, FriendTypeSearchAct.class);
    }

    @Override
    public void onEvent(MessageEvent message) {//条件筛选
        if (message.getId() == MessageEvent.SREENT_CODITION) {
            Object[] obj = message.getMessage();
            sex = (int) obj[0];
            ageMin = (int) obj[1];//年龄最小
            ageMax = (int) obj[2];//年龄最大
            homeQuId = (int) obj[3];//家乡
            occupationId= (int) obj[4];//职业id
            // A null at index 5 keeps the previous constellation instead of clearing it.
            if (obj[5]!=null) constellation = obj[5].toString();//星座
            educationId = (int) obj[6];//学历id
            emotionalState = (int) obj[7];//情感状态传状态id
            quId = (int) obj[8];//所在地
            // the list only exists after a search has been made
            if (xpRefreshLoadUtil != null) xpRefreshLoadUtil.reloadListData();
        }
        // Every event, including the filter event, is still passed on to the base class.
        super.onEvent(message);
    }
}
