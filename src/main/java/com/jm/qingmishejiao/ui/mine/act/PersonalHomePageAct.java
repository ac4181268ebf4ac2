/*
 * Opens a user's home page by account id: initData works out accountId and whether the page is the
 * signed-in user's own, and initTitle and initTabs both rely on that. initNetLink loads the header
 * through PersonalHomeUtil.httpGetMainInfo, and fillView draws it; the bean stays null until then,
 * so menus and chat titles check for it. The pager callback sets currentTab, which controls the
 * title highlight and showBottomBar. Follow state is kept in step across isFollow, the toggle and
 * the bean, changing only after the server confirms. Say hello chains a follow check and a
 * greeting-scope request before opening an RongIM private chat.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.main.fgm.personpage.ActivityFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.BaseInformationFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.DynamicFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.EvaluateFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.GroupFgm;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.List;

/**
 * 个人主页: someone's header (cover, avatar, name, age, city, occupation, monologue) over the tabs
 * 资料 / 动态 / 活动 / 评价 / 群组, each a fragment reading "accountId". Others' pages add follow,
 * say hello (private chat) and "more"; the 评价 tab swaps the bottom bar for the evaluation box.
 */
public class PersonalHomePageAct extends MyTitleBarActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_title)
    NoScrollRecyclerView rvTitle;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_occoupation)
    TextView tvOccoupation;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_follow)
    ToggleButton tvFollow;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_age_girl)
    TextView tvAgeGirl;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;

    /**
     * Must match EvaluateFgm's index in the fragments array built in initTabs; reordering the tabs
     * means changing this too.
     */
    private static final int TAB_EVALUATE = 3;//评价页的位置

    private long accountId;//主页用户id
    private boolean isMine;//是否本人主页
    /**
     * The follow state the toggle should show: set from the loaded info, then changed only by a
     * successful follow or unfollow request.
     */
    private boolean isFollow;
    /**
     * Starts at 0, the first tab, until the pager reports a change.
     */
    private int currentTab;
    /**
     * Null until httpGetMainInfo succeeds; fillView, the more button, startChat and the remark
     * update all check for null.
     */
    private MainUserInfoBean mainUserInfoBean;
    private PersonalHomeUtil personalHomeUtil;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private BaseRecyclerAdapter<String> titleAdapter;

    /**
     * Every caller passes the account id of the user whose page opens.
     */
    public static void actionStart(Context context, long accountId) {
        Bundle bundle = new Bundle();
        bundle.putLong("accountId", accountId);
        IntentUtil.intentToActivity(context, PersonalHomePageAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_personal_home_page;
    }

    /**
     * isMine compares the page's id with the signed-in user's id; it decides the more button,
     * follow/hello bar and evaluation box.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        accountId = bundle.getLong("accountId");
        isMine = accountId == UserData.getInstance().getId();
    }

    @Override
    protected void initTitle() {
        // The page draws its own toolbar inside the collapsing header.
        hideTitleBar();
        toolbar.setNavigationIcon(R.drawable.back_wilte);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The name shows in the toolbar only once the header has collapsed.
        toolbarTitle.setVisibility(View.INVISIBLE);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and reaches minus the total scroll range when
                // collapsed; with a range of 400, an offset of -400 shows the title and -399 hides
                // it.
                boolean collapsed = -verticalOffset >= appBarLayout.getTotalScrollRange();
                toolbarTitle.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // The more button is offered only on other users' pages.
        toolbarRight.setVisibility(isMine ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViewAndUtil() {
        personalHomeUtil = new PersonalHomeUtil(this);
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        // showBottomBar runs after the tabs are set up, with currentTab still 0, so other users
        // first see the follow/hello bar.
        initTabs();
        initComment();
        showBottomBar();
    }

    @Override
    public void initNetLink() {
        // Only success is handled, so a failed load leaves the header empty and the bean null, and
        // the more button then does nothing.
        personalHomeUtil.httpGetMainInfo(accountId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                mainUserInfoBean = (MainUserInfoBean) object;
                fillView();
            }
        });
    }

    private void initTabs() {
        // The order here must match the titles list and TAB_EVALUATE; every fragment gets the same
        // accountId argument.
        Fragment[] fragments = {new BaseInformationFgm(), new DynamicFgm(), new ActivityFgm(),
                new EvaluateFgm(), new GroupFgm()};
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putLong("accountId", accountId);
            fragment.setArguments(bundle);
        }
        List<String> titles = Arrays.asList(getString(R.string.text_basic_data), getString(R.string.main_tab_dynamic),
                getString(R.string.meet_fgm_activity), getString(R.string.prof_tab_evaluate), getString(R.string.prof_tab_group));

        // Grid sized by the title count, with its own scrolling turned off.
        new LayoutManagerTool.Builder(this, rvTitle).size(titles.size()).canScroll(false).build().gridLayoutMgr();
        titleAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_personal_home_title, titles) {
            @Override
            public void convert(ViewHolder holder, String title, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(title);
                // Only the title whose position equals currentTab is drawn in the highlight
                // colour.
                ColorUtil.setTextColor(tvTitle, position == currentTab ? R.color.colorFE5455 : R.color.color333333);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap only moves the pager; the pager's callback updates currentTab,
                        // so the highlight follows the page actually shown.
                        viewPager.setCurrentItem(position);
                    }
                });
            }
        };
        rvTitle.setAdapter(titleAdapter);

        new ViewPagerFgmUtil(this).init(viewPager, fragments, null, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                // Recording the tab before redrawing lets convert and showBottomBar read the new
                // position.
                currentTab = position;
                titleAdapter.notifyDataSetChanged();
                showBottomBar();
            }
        });
    }

    /**
     * Follow / hello on the other tabs, the evaluation box on 评价; neither on one's own page.
     */
    private void showBottomBar() {
        // For example, on another user's page tab 1 shows the follow/hello bar and tab 3 shows the
        // evaluation box instead; on one's own page both stay hidden.
        llChat.setVisibility(!isMine && currentTab != TAB_EVALUATE ? View.VISIBLE : View.GONE);
        llComment.setVisibility(!isMine && currentTab == TAB_EVALUATE ? View.VISIBLE : View.GONE);
    }

    /**
     * The keyboard's send key submits the evaluation; EvaluateFgm reloads on MY_EVALUATE.
     */
    private void initComment() {
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other action is not handled, so the default handling goes on.
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                String content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.prof_toast_evaluate_empty);
                    return true;
                }
                // On success the box is cleared and the keyboard hidden; on failure the text stays
                // so it can be sent again.
                personalHomeUtil.httpSaveEstimate((int) accountId, content, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        editComment.setText("");
                        hideSoftKeyboard();
                        postEvent(MessageEvent.MY_EVALUATE);
                    }
                });
                // Returning true consumes the send key whether or not the request succeeds.
                return true;
            }
        });
    }

    private void fillView() {
        // Returns early if the info has not loaded, so it is safe to call at any time.
        if (mainUserInfoBean == null) return;
        String name = showName();
        tvName.setText(name);
        toolbarTitle.setText(name);
        GlideUtil.loadImage(this, mainUserInfoBean.getAvatar(), ivHead);
        GlideUtil.loadImageAppUrlBG(this, mainUserInfoBean.getImg(), ivBg);

        // Member badge: grades 0, 1, 2 as on the user lists.
        if (mainUserInfoBean.getIsMember() == 0) {
            ivPhoto.setVisibility(View.GONE);
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
            // A grade other than 0, 1 or 2 leaves the badge showing whatever image it already had.
            switch (mainUserInfoBean.getGrade()) {
                case 0:
                    ivPhoto.setImageResource(R.drawable.home_icon_vip03_yk);
                    break;
                case 1:
                    ivPhoto.setImageResource(R.drawable.home_icon_vip01_nk);
                    break;
                case 2:
                    ivPhoto.setImageResource(R.drawable.home_icon_vip02_zs);
                    break;
            }
        }

        // Sex 0 is male.
        boolean boy = mainUserInfoBean.getSex() == 0;
        // Any sex value other than 0 shows the girl age view.
        tvAgeBoy.setVisibility(boy ? View.VISIBLE : View.GONE);
        tvAgeGirl.setVisibility(boy ? View.GONE : View.VISIBLE);
        (boy ? tvAgeBoy : tvAgeGirl).setText(mainUserInfoBean.getAge());

        tvCity.setText(mainUserInfoBean.getShi());
        tvOccoupation.setText(mainUserInfoBean.getOccupation());
        tvContent.setText(mainUserInfoBean.getSoliloquy());

        // The toggle is set from the server's follow flag, not from any earlier tap.
        isFollow = mainUserInfoBean.isFollow();
        tvFollow.setChecked(isFollow);
    }

    /**
     * The remark when one is set, otherwise the nickname.
     */
    private String showName() {
        return TextUtils.isEmpty(mainUserInfoBean.getOtherNick()) ? mainUserInfoBean.getNick() : mainUserInfoBean.getOtherNick();
    }

    @OnClick({R.id.toolbar_right, R.id.tv_hello, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right://更多
                if (mainUserInfoBean != null) {
                    MoreAct.actionStart(this, mainUserInfoBean);
                }
                break;
            case R.id.tv_hello://打招呼
                sayHello();
                break;
            case R.id.tv_follow://关注/取消关注
                // The toggle flips itself on tap; it follows the server's answer instead.
                tvFollow.setChecked(isFollow);
                // Whether to follow or unfollow is decided by isFollow, not by the toggle's
                // flipped state.
                changeFollow();
                break;
        }
    }

    private void changeFollow() {
        // Not following sends a follow request; following sends an unfollow request. Either way
        // the state changes only in the success callback.
        if (!isFollow) {
            circleOfFriendsUtil.httpAddFollow(accountId, new RequestCallBack() {
                @Override
                public void success(Object object) {
                    setFollow(true);
                }
            });
        } else {
            circleOfFriendsUtil.httpDelFollow(accountId, new RequestCallBack() {
                @Override
                public void success(Object object) {
                    setFollow(false);
                }
            });
        }
    }

    /**
     * Updates all three copies of the follow state together, then posts UPDATE_FANS_FRIEND for any
     * listeners.
     */
    private void setFollow(boolean follow) {
        isFollow = follow;
        tvFollow.setChecked(follow);
        if (mainUserInfoBean != null) mainUserInfoBean.setFollow(follow);
        postEvent(MessageEvent.UPDATE_FANS_FRIEND);
    }

    /**
     * Opens the private chat when the target's greeting scope allows it (same rule as the
     * conversation list): 0 daily limit used up, 1 / 10 open, 3 only if the follow check passes.
     */
    private void sayHello() {
        personalHomeUtil.httpIsFcous(accountId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // A result of 1 means the follow check passed; the value must be an Integer for
                // this cast.
                final boolean isFocus = (int) data == 1;
                personalHomeUtil.httpCallScope(accountId, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // Any scope value other than 0, 1, 3 or 10 does nothing.
                        switch ((int) data) {
                            case 0:
                                hintDialog("您今日的打招呼次数已用完！");
                                break;
                            case 1:
                            case 10:
                                startChat();
                                break;
                            case 3:
                                if (isFocus) {
                                    startChat();
                                } else {
                                    hintDialog("仅对方关注的人才能与他打招呼");
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    private void startChat() {
        // Before the info loads, the chat title falls back to the account id as text.
        String title = mainUserInfoBean == null ? String.valueOf(accountId) : showName();
        // RongIM identifies the chat target by the account id as a string.
        RongIM.getInstance().startPrivateChat(this, String.valueOf(accountId), title);
    }

    private void hintDialog(String msg) {
        PublicHintDialog dialog = new PublicHintDialog(this);
        dialog.setContent(msg);
        dialog.getDialog().show();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // AlterRemarkAct (via MoreAct) posts [accountId, remark].
        if (event.getId() == MessageEvent.UPDATE_REMARK && mainUserInfoBean != null
                && ((Number) event.getMessage()[0]).longValue() == accountId) {
            // Only the remark is stored; showName then prefers it over the nickname, and an empty
            // remark brings the nickname back.
            mainUserInfoBean.setOtherNick((String) event.getMessage()[1]);
            tvName.setText(showName());
            toolbarTitle.setText(showName());
        }
    }
}
