/*
 * Shows one circle post in detail and lets the user like it, comment on it, reply to comments,
 * delete it or report it. The post header, content, media, location, like avatars and a two-level
 * comment list are drawn from one fetched TopicBean. requestTopicInfo loads that bean and fillView
 * draws the whole page once; refreshCommentList fetches it again after a comment is sent or
 * deleted. The shared topicBean field is read by most click handlers and by onEventCallBack, so
 * those actions rely on a fetch having succeeded. submitChildMsgId picks the target of the next
 * message: a new top-level comment or a reply to one comment id. expand picks whether all
 * top-level comments show or only the first three.
 */
package com.jm.qingmishejiao.ui.circle.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.CommentBean;
import com.jm.qingmishejiao.bean.SendCommentBean;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.circle.util.DynamicsInfoUtil;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.dynamic.act.TopicSquareAct;
import com.jm.qingmishejiao.ui.dynamic.act.ZanListAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.timqi.collapsibletextview.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;

public class DynamicsInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_edu)
    ImageView ivEdu;
    @BindView(R.id.iv_hous)
    ImageView ivHous;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_busi)
    ImageView ivBusi;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_occoupation)
    TextView tvOccoupation;
    @BindView(R.id.tv_content)
    CollapsibleTextView tvContent;
    @BindView(R.id.rv_head)
    NoScrollRecyclerView rvHead;
    @BindView(R.id.tv_loadding_more)
    TextView tvLoaddingMore;
    @BindView(R.id.iv_more_head)
    ImageView ivMoreHead;

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.cb_zan)
    CheckBox cbZan;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.videoplayer)
    ImageView videoplayer;
    @BindView(R.id.iv_one_image)
    ImageView ivOneImage;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.recyclerView_comment)
    NoScrollRecyclerView recyclerViewComment;

    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;


    /**
     * Adapter over arrayListComment; loadCommentData refills that same list in place and then
     * notifies this adapter.
     */
    private BaseRecyclerAdapter<CommentBean> recyclerAdapterComment;

    /**
     * Like-avatar adapter, built again on every initRecyclerHead call; onEventCallBack notifies it
     * after it changes topicBean's like list.
     */
    BaseRecyclerAdapter<ZanBean> adapter;
    /**
     * initRecyclerHead points this at topicBean.getZans() before handing it to the adapter.
     */
    List<ZanBean> headList = new ArrayList<>();

    private DynamicsInfoUtil dynamicsInfoUtil;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private MySpecificDialog delDialog;
    private LocationUtil locationUtil;

    /**
     * Set only in initData and used for the fetch, comment, report and like-list requests and
     * events.
     */
    private long topicId;//动态Id
    /**
     * Null until the first requestTopicInfo succeeds, then replaced by each refresh.
     */
    private TopicBean topicBean = null;
    /**
     * -1 means the next send is a top-level comment; any other value is the comment id being
     * replied to. clickParentComment sets it and sendMsg reads it.
     */
    private long submitChildMsgId = -1L;//回复的Id

    /**
     * When false, only the first three top-level comments show. The more link sets it to true and
     * nothing resets it, so later refreshes keep showing every comment.
     */
    private boolean expand = false;
    private List<CommentBean> arrayListComment = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_dynamics_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; no view field can be used
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the key that actionStart writes. Bundle.getLong returns 0 when the key is absent.
        topicId = savedInstanceState.getLong("topicId");
    }

    @Override
    public void initViewAndUtil() {
        // circleOfFriendsUtil handles liking and deleting the post; dynamicsInfoUtil handles
        // fetching the post and the comment calls.
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        dynamicsInfoUtil = new DynamicsInfoUtil(getActivity());
        locationUtil = new LocationUtil(this);
        // The comment adapter is attached before any data arrives, so loadCommentData can only
        // refill and notify it.
        initRecyclerViewComment();//初始化评论
        initEdit();//初始化输入框
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_dynamic_detail));
    }

    /**
     * Puts the id under "topicId", the key that initData reads back on the opened screen.
     */
    public static void actionStart(Context context, long topicId) {
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        IntentUtil.intentToActivity(context, DynamicsInfoAct.class, bundle);
    }

    @OnClick({R.id.tv_position, R.id.tv_loadding_more, R.id.tv_report, R.id.tv_comment,
            R.id.cb_zan, R.id.iv_more_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position:
                locationUtil.trunGDMap(topicBean.getLongitude(),
                        topicBean.getLatitude());
                break;
            case R.id.tv_loadding_more:
                // expand is set before loadCommentData so that the reload copies every comment and
                // hides the more link.
                expand = true;
                loadCommentData();
                break;
            case R.id.tv_report:
                // The author of the post gets a delete dialog and everyone else goes to ReportAct.
                // fillView uses the same comparison to relabel this button as "删除".
                if (topicBean.getAccountId() == UserData.getInstance().getId()) {
                    showDelDialog();
                } else {
                    ReportAct.actionStart(this, topicId, ReportAct.REPORT_DYNAMIC);
                }
                break;
            case R.id.tv_comment:
                clickParentComment();
                break;
            case R.id.cb_zan:
                topicZan();
                break;
            case R.id.iv_more_head:
                ZanListAct.actionStart(this, topicId);
                break;
        }
    }

    private void clickParentComment() {
        // Switches back to top-level comment mode with the default hint. sendMsg also calls it
        // after each successful send, so a reply never carries over to the next message.
        clickParentComment(true, -1L, "");
    }

    private void clickParentComment(boolean isAll, long secondId, String textContent) {
        // isAll clears the reply target. Otherwise secondId becomes the target and textContent,
        // the author's name, goes into the hint.
        if (isAll) {
            submitChildMsgId = -1L;
            editComment.setHint("请输入评论");
        } else {
            submitChildMsgId = secondId;
            editComment.setHint("回复 " + textContent + " :");
        }
        // The bar is made visible before the field takes focus, so the field is on screen when the
        // keyboard is asked to open.
        llComment.setVisibility(View.VISIBLE);
        editComment.setFocusable(true);
        editComment.setFocusableInTouchMode(true);
        editComment.requestFocus();
        showSoftKeyboard();

    }

    /**
     * 赞
     */
    private void topicZan() {
        // A like request needs the fetched post's id, so nothing happens before the first fetch.
        if (null == topicBean) return;
        circleOfFriendsUtil.requestTopicZan(topicBean.getId(),
                new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // The server result is posted as a CLICK_ZAN event with the bean at index
                        // 0 and the post id at index 1. onEventCallBack reads them in that order
                        // and treats a null bean as an unlike.
                        ZanBean zanBean = (ZanBean) o;
                        postEvent(MessageEvent.CLICK_ZAN, zanBean,
                                topicBean.getId());
                    }
                });
    }

    /**
     * 初始化
     */
    private void initRecyclerViewComment() {
        new LayoutManagerTool.Builder(getActivity(), recyclerViewComment).canScroll(false)
                .build().linearLayoutMgr();
        recyclerAdapterComment = new BaseRecyclerAdapter<CommentBean>(getActivity(),
                R.layout.item_dynamics_info_comment, arrayListComment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean, int i) {
                GlideUtil.loadImage(DynamicsInfoAct.this.getActivity(), bean.getAvatar(),
                        (ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_name, bean.getUserName());
                // Shows the first 16 characters of createTime, so that string must be at least 16
                // characters long.
                holder.setText(R.id.tv_time, bean.getCreateTime().substring(0, 16));
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 0 hides the badge, and grades 0, 1 and 2 each pick a drawable. Any
                // other grade leaves the image the recycled row already had.
                if (bean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (bean.getGrade()) {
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
                // Builds the nested reply list for this row on every bind.
                loadItemRecycler(holder, bean, i);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping your own comment offers to delete it; tapping anyone else's
                        // starts a reply to that comment's id.
                        if (bean.getUserId() == UserData.getInstance().getId()) {
                            delCommentDialog(bean);
                        } else {
                            clickParentComment(false, bean.getId(),
                                    bean.getUserName());
                        }
                    }
                });
                holder.setText(R.id.tv_content, bean.getContent());
                LinearLayout llAll = holder.getView(R.id.ll_all_comment);
                // The more-replies row shows only for a collapsed comment with over three replies.
                // For example, 5 replies collapsed show 3 replies plus the row; a tap sets expand,
                // and the rebind shows all 5 and hides the row.
                if (bean.isExpand()) {
                    llAll.setVisibility(View.GONE);
                } else {
                    if (bean.getSecondList().size() <= 3) {
                        llAll.setVisibility(View.GONE);
                    } else {
                        llAll.setVisibility(View.VISIBLE);
                    }
                }
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击更多监听
                        bean.setExpand(true);
                        // Rebinds every comment row, and each rebind runs loadItemRecycler again,
                        // so the tapped comment's reply list is rebuilt at full length.
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(DynamicsInfoAct.this.getActivity(), bean.getUserId());
                    }
                });
            }
        };
        recyclerViewComment.setAdapter(recyclerAdapterComment);
    }

    /**
     * Each bind creates a fresh list and adapter: all replies when the comment is expanded,
     * otherwise only indices 0 to 2.
     */
    private void loadItemRecycler(ViewHolder holder, final CommentBean commentBean, int i) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(false)
                .build().linearLayoutMgr();
        List<CommentBean> listTags = new ArrayList<>();
        if (commentBean.isExpand()) {
            listTags.addAll(commentBean.getSecondList());
        } else {
            for (int j = 0; j < commentBean.getSecondList().size(); j++) {
                if (j < 3)
                    listTags.add(commentBean.getSecondList().get(j));
            }
        }
        recyclerView.setAdapter(new BaseRecyclerAdapter<CommentBean>(getActivity(),
                R.layout.item_comment, listTags) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean, int i) {
                TextView textView = holder.getView(R.id.tv_comment);
                // Builds "A 回复 B：content" and colors the span from A's length to A's length plus
                // 4, which is exactly " 回复 ". For example, a name "abc" of length 3 gives the span
                // 3..7.
                TextSetColorAndClickUtil textSetColorAndClickUtil =
                        new TextSetColorAndClickUtil(textView,
                                bean.getUserName() + " 回复 " + bean.getByUserName() + "："
                                        + bean.getContent());
                textSetColorAndClickUtil.setColorAndClick(bean.getUserName().length(),
                        bean.getUserName().length() + 4, ColorUtil.getColor(DynamicsInfoAct.this.getActivity(),
                                R.color.color136BC4),
                        null);
                // Tapping a reply starts a reply to that reply's own id. Nested rows have no owner
                // check, so they never offer deletion.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickParentComment(false, bean.getId(),
                                bean.getUserName());
                    }
                });
            }
        });
    }


    //输入框点击发送或回车时发送评论
    private void initEdit() {
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key-down. The event is
                // null for plain IME actions, hence the null check. Returning true consumes the
                // key; false lets the field handle it normally.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() ==
                        KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
    }

    public void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput only shows the keyboard, so calling it while the keyboard is already
        // shown leaves it open.
        inputMethodManager.showSoftInput(editComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 发送评论或回复
     */
    private void sendMsg() {
        // With no reply target the text goes to requestTopicTalk on the post; otherwise it goes to
        // requestTalkByComment on the target comment id.
        if (submitChildMsgId == -1L) {
            dynamicsInfoUtil.requestTopicTalk(topicId, EditUtil.getEditString(editComment),
                    new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // On success, posts REFRESH_COMMENT_NUM with the post id and the
                            // result, fetches the comments again and returns to top-level mode.
                            // The reply branch below does the same.
                            SendCommentBean sendCommentBean = (SendCommentBean) o;
                            postEvent(MessageEvent.REFRESH_COMMENT_NUM, topicId,
                                    sendCommentBean);
                            refreshCommentList();
                            clickParentComment();
                        }
                    });
        } else {
            dynamicsInfoUtil.requestTalkByComment(submitChildMsgId,
                    EditUtil.getEditString(editComment),
                    new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            SendCommentBean sendCommentBean = (SendCommentBean) o;
                            postEvent(MessageEvent.REFRESH_COMMENT_NUM, topicId,
                                    sendCommentBean);
                            refreshCommentList();
                            clickParentComment();
                        }
                    });
        }
        // The field is cleared once the request has started, without waiting for its result; the
        // text was already read into the call above.
        EditUtil.setText(editComment, "");//编辑框为空

    }

    /**
     * Builds a new dialog on each call, unlike showDelDialog, which caches its dialog. A confirm
     * starts httpDelTalks and closes the dialog at once; the list refreshes only when the delete
     * succeeds.
     */
    private void delCommentDialog(final CommentBean commentBean) {
        if (commentBean == null) return;
        new MySpecificDialog.Builder(DynamicsInfoAct.this)
                .strLeft("取消").strRight("确定").strMessage("确定删除？")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dynamicsInfoUtil.httpDelTalks(commentBean.getId(),
                                new RequestCallBack() {
                                    @Override
                                    public void success(Object o) {
                                        refreshCommentList();
                                    }
                                });
                        dialog.dismiss();
                    }
                }).buildDialog().showDialog();
    }

    @Override
    public void initNetLink() {
        // Starts the first fetch, which ends in fillView.
        requestTopicInfo();
    }

    /**
     * 获取详细信息
     */
    private void requestTopicInfo() {
        // Sends the app-wide MyApplication longitude and latitude with the id; fillView later
        // shows the returned distance in km.
        dynamicsInfoUtil.requestTopicInfo(topicId, MyApplication.longitude,
                MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        topicBean = (TopicBean) o;
                        // The comment list is made visible only when comments exist; nothing here
                        // hides it again.
                        if (topicBean.getComment().size() > 0)
                            recyclerViewComment.setVisibility(View.VISIBLE);
                        fillView();
                    }
                });
    }

    /**
     * 刷新评论列表
     */
    private void refreshCommentList() {
        // Re-fetches the whole topic but only redraws the comment list and rebinds the like grid
        // to the new like list. The header and counts keep what fillView drew. The expand state
        // is kept.
        dynamicsInfoUtil.requestTopicInfo(topicId, MyApplication.longitude,
                MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Replacing topicBean means later clicks and like events act on the fresh
                        // data.
                        topicBean = (TopicBean) o;
                        initRecyclerHead();
                        loadCommentData();
                    }
                });
    }

    /**
     * Draws the whole page from topicBean, from the author header through media, counts and
     * comments.
     */
    private void fillView() {
        //用户信息
        UserBean userBean = topicBean.getUserInfo();
        if (topicBean == null) return;
        if (userBean == null) return;
        GlideUtil.loadImage(getActivity(), userBean.getAvatar(), ivHead);
        // Uses the same member and grade badge rules as each comment row.
        if (userBean.getIsMember() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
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
        tvName.setText(userBean.getNick());
        // Each verification icon shows only when its flag is nonzero.
        if (userBean.getIdCard() != 0) {
            ivCard.setVisibility(View.VISIBLE);
        } else {
            ivCard.setVisibility(View.GONE);
        }
        if (userBean.getEducation() != 0) {
            ivEdu.setVisibility(View.VISIBLE);
        } else {
            ivEdu.setVisibility(View.GONE);
        }
        if (userBean.getHouse() != 0) {
            ivHous.setVisibility(View.VISIBLE);
        } else {
            ivHous.setVisibility(View.GONE);
        }
        if (userBean.getCar() != 0) {
            ivCar.setVisibility(View.VISIBLE);
        } else {
            ivCar.setVisibility(View.GONE);
        }
        if (userBean.getEnterprise() != 0) {
            ivBusi.setVisibility(View.VISIBLE);
        } else {
            ivBusi.setVisibility(View.GONE);
        }
        // Sex 0 gets the man icon, bg01 and color37BDEE for both age and city. Any other value
        // gets the girl icon, bg02 and colorFF3A3A.
        if (userBean.getSex() == 0) {
            tvAge.setText(String.valueOf(userBean.getAge()));
            Drawable nav_up = getResources().getDrawable(R.drawable.dyna_icon_man);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
            tvCity.setText(userBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
        } else {
            tvAge.setText(String.valueOf(userBean.getAge()));
            Drawable nav_up = getResources().getDrawable(R.drawable.dyna_icon_girl);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
            tvCity.setText(userBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
        }
        // Drops the first five characters and keeps up to index 16, so createTime needs at least
        // 16 characters.
        tvTime2.setText(topicBean.getCreateTime().substring(5, 16));
        tvTime2.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        // Only the first theme is used. It is wrapped as "#theme#", colored over 0..sTheme.length
        // and made clickable to open TopicSquareAct with getThemeId. For example, "abc" becomes
        // "#abc#" with the span 0..5.
        if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {
            final String sTheme = "#" + topicBean.getThemes().get(0) + "#";
            tvContent.setExpanded(true);
            tvContent.setFullString(sTheme + topicBean.getContent());
            TextSetColorAndClickUtil.setColorAndClick(tvContent, sTheme + topicBean.getContent(),
                    0, sTheme.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(26, 177, 255), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View v) {
                            TopicSquareAct.actionStart(DynamicsInfoAct.this.getActivity(),
                                    topicBean.getThemeId());
                        }
                    }, null);
        } else {
            tvContent.setText(topicBean.getContent());
        }
        initRecyclerHead();
        // A null site makes the row INVISIBLE, so it still takes up its layout space.
        if (topicBean.getSite() != null) {
            tvPosition.setText(topicBean.getSite() + "·" + StringUtil.doubleToString
                    (topicBean.getDistance()) + "km");
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.INVISIBLE);
        }
        // Counts appear in parentheses only when they are positive; a zero leaves the layout's
        // default text.
        if (topicBean.getCommentCount() > 0) {
            tvComment.setText("(" + topicBean.getCommentCount() + ")");
        }
        if (topicBean.isZan()) {
            cbZan.setChecked(true);
        } else {
            cbZan.setChecked(false);
        }
        if (topicBean.getZanCount() > 0) {
            cbZan.setText("(" + topicBean.getZanCount() + ")");
        }
        if (topicBean.getAccountId() == UserData.getInstance().getId()) {
            tvReport.setText("删除");
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The TopicUtil helpers get the video, cover image and image list for the post's media
        // area.
        TopicUtil.initChildVideo(getActivity(), videoplayer, flVideo,
                topicBean.getVideo(), topicBean.getImage());
        TopicUtil.initChildRecycler(getActivity(), recyclerView, topicBean.getImages(),
                ivOneImage);
        // Comments load last, once topicBean is set and the adapter from initViewAndUtil exists.
        loadCommentData();
    }


    /**
     * Copies comments from topicBean into the adapter's list. Collapsed with 5 comments: the first
     * 3 show and the more link is visible. Collapsed with 3 or fewer: all show and the link is
     * hidden.
     */
    private void loadCommentData() {
        if (expand) {
            arrayListComment.clear();
            arrayListComment.addAll(topicBean.getComment());
            recyclerAdapterComment.notifyDataSetChanged();
            tvLoaddingMore.setVisibility(View.GONE);
        } else {
            arrayListComment.clear();
            for (int i = 0; i < topicBean.getComment().size(); i++) {
                if (i < 3) arrayListComment.add(topicBean.getComment().get(i));
            }
            recyclerAdapterComment.notifyDataSetChanged();
            if (topicBean.getComment().size() <= 3) {
                tvLoaddingMore.setVisibility(View.GONE);
            } else {
                tvLoaddingMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载 头像
     */
    private void initRecyclerHead() {
        // The like row is hidden when the list is empty and shown otherwise.
        headList = topicBean.getZans();
        if (headList.size() <= 0) {
            llZan.setVisibility(View.GONE);
        } else {
            llZan.setVisibility(View.VISIBLE);
        }
        // The grid builder gets size 8, the same count as the avatar cutoff in convert below.
        new LayoutManagerTool.Builder(DynamicsInfoAct.this, rvHead)
                .size(8)
                .build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<ZanBean>(DynamicsInfoAct.this,
                R.layout.item_sign_in_head, headList) {
            @Override
            public void convert(ViewHolder holder, final ZanBean zanBean, int i) {
                ImageView img = holder.getView(R.id.iv_head);
                // Positions 8 and beyond hide their avatar and show the shared more-arrow; earlier
                // positions hide the arrow. Because ivMoreHead is a single view outside the list,
                // whichever position binds last decides whether it shows.
                if (i >= 8) {
                    ivMoreHead.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    ivMoreHead.setVisibility(View.GONE);
                    GlideUtil.loadImage(DynamicsInfoAct.this.getActivity(),
                            zanBean.getUserInfo().getAvatar(), img);
                }
                // Every avatar opens the liker's home page by account id.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(DynamicsInfoAct.this.getActivity()
                                , zanBean.getUserInfo().getAccountId());
                    }
                });
            }
        };
        rvHead.setAdapter(adapter);
    }


    /**
     * 删除
     */
    private void showDelDialog() {
        // The dialog is built once and reused; its callback reads topicBean when clicked, not when
        // the dialog is built.
        if (delDialog == null) {
            delDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage("确认删除").strLeft("取消").strRight("确认")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            // The dialog closes before the request. On success the activity posts
                            // DELETE_TOPIC with the post id and finishes.
                            dialog.dismiss();
                            if (null == topicBean) return;
                            circleOfFriendsUtil.requestTopicDelete(topicBean.getId(),
                                    new RequestCallBack() {
                                        @Override
                                        public void success(Object o) {
                                            postEvent(MessageEvent.DELETE_TOPIC, topicBean.getId());
                                            finish();
                                        }
                                    });
                        }
                    }).buildDialog();
        }
        delDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Beyond the base class handling, only CLICK_ZAN events are handled here.
        if (event.getId() == MessageEvent.CLICK_ZAN) {
            // The payload order [ZanBean, post id] matches what topicZan posts.
            ZanBean zanBean = (ZanBean) event.getMessage()[0];
            long topicId = (Long) event.getMessage()[1];
            // Events for other posts leave this screen unchanged.
            if (topicBean.getId() != topicId) {
                return;
            }
            // A null bean means an unlike: the first like whose account id matches the current
            // user is removed, and the loop stops there.
            if (zanBean == null) {
                //取消
                topicBean.setZan(false);
                for (ZanBean zB : topicBean.getZans()) {
                    if (zB.getUserInfo().getAccountId() == UserData.getInstance().getId()) {
                        topicBean.getZans().remove(zB);
                        break;
                    }
                }
            } else {
                //点赞
                topicBean.setZan(true);
                topicBean.getZans().add(zanBean);
            }
            // Moves the count by one in the matching direction. The label is blank when the count
            // reaches zero, unlike fillView, which leaves the layout's default text.
            topicBean.setZanCount(topicBean.getZanCount() + (zanBean == null ? -1 : 1));
            cbZan.setText(topicBean.getZanCount() > 0 ? "(" + topicBean.getZanCount() + ")" : "");
            if (topicBean.getZans().size() > 0) {
                headList = topicBean.getZans();
                llZan.setVisibility(View.VISIBLE);
            } else {
                llZan.setVisibility(View.GONE);
            }
            // Notifies the like-avatar adapter built in initRecyclerHead so it draws the changed
            // like list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all video playback whenever the screen is paused.
        Jzvd.releaseAllVideos();
    }


}
