/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh, and lets the user
 * like, unlike or delete each one. initViewAndUtil builds the helper objects, then the delete
 * dialog, then the list. The list setup hands datalist and the adapter to XPRefreshLoadUtil, whose
 * callback requests each page through personalHomeUtil and passes the JSON back to be parsed into
 * TopicBean items. The delete button stores its row position in index before showing the dialog,
 * and the dialog's confirm handler reads that field. Likes change the bound TopicBean in place and
 * redraw the adapter instead of reloading from the server.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.dynamic.act.TopicSquareAct;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyDynamicAct extends MyTitleBarActivity {
    Unbinder unbinder;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViewAndUtil before the list is built, because the refresh callback and the
     * row handlers call these helpers.
     */
    DynamicUtil dynamicUtil;
    PersonalHomeUtil personalHomeUtil;
    CircleOfFriendsUtil circleOfFriendsUtil;

    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Backing list shared by the adapter and XPRefreshLoadUtil: the refresh helper fills it from
     * each page, and the adapter reads it.
     */
    private List<TopicBean> datalist = new ArrayList<>();
    private PublicHintSelectDialog delDialog;
    /**
     * Position of the row whose delete button was tapped last. It stays -1 until the first tap,
     * and the dialog's confirm handler uses it to pick the post.
     */
    private int index = -1;

    /**
     * Passes no extras, because the list is always loaded for the id held by UserData.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyDynamicAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    public void initViewAndUtil() {
        // Helpers come first, then the dialog, then the list, since building the list sets up
        // loading that calls personalHomeUtil.
        dynamicUtil = new DynamicUtil(this);
        personalHomeUtil = new PersonalHomeUtil(this);
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        initDialog();
        initRecyclerView();
    }

    private void initDialog() {
        delDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                delDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                // Deletes the post at the stored position. On success the whole list reloads from
                // the server rather than dropping the row locally, so paging and positions follow
                // the server's data.
                circleOfFriendsUtil.requestTopicDelete(datalist.get(index).getId(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
                // Closes the dialog right after sending the request, without waiting for the
                // result.
                delDialog.getDialog().dismiss();
            }
        });
        // The message asks the user to confirm deleting this post; the left button cancels and the
        // right one confirms.
        delDialog.setContent("确定删除此动态吗？");
        delDialog.setLeftContent("取消");
        delDialog.setRightContent("确定");
    }

    private void initRecyclerView() {
        // The helper is tied to the SmartRefreshLayout, so pull-to-refresh and load-more gestures
        // on that layout drive the paging.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        new LayoutManagerTool.Builder(this, rvDynamic).divider(ContextCompat.getDrawable(getActivity(),
                R.drawable.rv_divider_1_f7f7f7)).canScroll(true).build().linearLayoutMgr();

        // convert runs on every bind, recycled rows included, so each flag below sets both the
        // shown and the hidden state rather than only one.
        adapter = new BaseRecyclerAdapter<TopicBean>(this, R.layout.item_dynamic, datalist) {
            @Override
            public void convert(ViewHolder holder, final TopicBean topicBean, final int position) {
                UserBean userBean = topicBean.getUserBean();
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, userBean.getNick());

                //会员等级
                ImageView ivVip = ((ImageView) holder.getView(R.id.iv_vip));
                // isMember 0 hides the badge. For members, grade 0, 1 or 2 picks one of three
                // drawables, and any other grade leaves whatever image the view already had.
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
                //身份证
                if (userBean.getIdCard() == 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }
                //最高学历
                if (userBean.getEducation() == 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }
                //房产
                if (userBean.getHouse() == 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                }
                //汽车
                if (userBean.getCar() == 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }
                //企业
                if (userBean.getEnterprise() == 0){
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }
                //年龄性别
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gets the man icon, the bg01 background and color37BDEE. Any other value
                // gets the girl icon, bg02 and colorFF3A3A. The city tag copies the age tag's
                // style.
                if (userBean.getSex() == 0) {// 男
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);

                } else {// 女
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);

                }

                //设置时间
                holder.setText(R.id.tv_time, topicBean.getCreateTime());
                // 动态内容
                final SpannableFoldTextView tvContent = holder.getView(R.id.tv_content);

                // Tapping the fold/expand tip opens the post's detail screen.
                tvContent.setTipClickable(true);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setTipListener(new SpannableFoldTextView.TipClickListener() {
                    @Override
                    public void onClick() {
                        DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                    }
                });

                //话题内容
                if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {
                    String contents = "#" + topicBean.getThemes().get(0) + "#";
                    tvContent.setExpand(false, contents + topicBean.getContent());
                    tvContent.setText(contents + topicBean.getContent());
                    TextSetColorAndClickUtil.setColorAndClick(tvContent, contents + topicBean.getContent(), 0, contents.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(26, 177, 255), new TextSetColorAndClickUtil.TextClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                                }
                            }, new TextSetColorAndClickUtil.OtherClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                                }
                            });
                } else {
                    // With no themes the plain content is shown and no click spans are added.
                    tvContent.setText(topicBean.getContent());
                }

                // 位置
                holder.setText(R.id.tv_position, topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance()) + "km");
                //评论
                holder.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
                // 点赞
                CheckBox cbZan = holder.getView(R.id.cb_zan);
                // The checkbox only mirrors isZan. A click does not use its new checked state but
                // sends a toggle request, and the server's reply decides the final state.
                if (topicBean.isZan()) {// 点赞了
                    cbZan.setChecked(true);
                } else {
                    cbZan.setChecked(false);
                }
                cbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点赞
                        topicZan(topicBean);
                    }
                });

                // The avatar opens the poster's home page by accountId, while a tap anywhere else
                // on the row opens the post detail.
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });

                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                    }
                });
                //删除
                TextView mTextView = holder.getView(R.id.tv_report);
                // The report view is used as this screen's delete button, labelled "delete".
                mTextView.setText("删除");
                mTextView.setVisibility(View.VISIBLE);
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the row position before showing the dialog, because the dialog's
                        // confirm handler reads it from this field.
                        index = position;
                        delDialog.getDialog().show();
                    }
                });

                // 设置一图
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);
                // TopicUtil fills either the image grid or the single-image view from the post's
                // images. The video view below gets the video and its cover image.
                TopicUtil.initChildRecycler(getActivity(), (RecyclerView) holder.getView(R.id.recyclerView), topicBean.getImages(), ivOneImage);

                //设置视频
                TopicUtil.initChildVideo(getActivity(), (ImageView) holder.getView(R.id.videoplayer),
                        (FrameLayout) holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());
            }
        };
        rvDynamic.setAdapter(adapter);
        // The callback receives the page index and size for each refresh or load-more. Note that
        // httpTopicPageOnes takes pageSize before index. Both success and error stop the spinner,
        // so a failed request does not leave it running.
        xpRefreshLoadUtil.startRefresh(datalist, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int index, int pageSize) {
                personalHomeUtil.httpTopicPageOnes(pageSize, index, UserData.getInstance().getId(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, TopicBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        super.error(result);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    /**
     * 点赞
     */
    private void topicZan(final TopicBean topicBeanTag) {
        // Sends a like toggle for the post. A non-null ZanBean in the reply means the post is now
        // liked, so the like is marked and appended. A null reply means it was unliked, so the
        // current user's entry is found by accountId and removed. The loop breaks right after
        // removing, so the for-each iterator is never advanced over the changed list.
        if (topicBeanTag == null) return;
        dynamicUtil.requestTopicZan(topicBeanTag.getId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                ZanBean zanBean = (ZanBean) result;
                if (zanBean != null) {// 已点赞
                    topicBeanTag.setZan(true);
                    topicBeanTag.getZans().add(zanBean);
                    // 刷新ui
                    adapter.notifyDataSetChanged();
                } else {// 取消赞
                    topicBeanTag.setZan(false);
                    for (ZanBean tempZan : topicBeanTag.getZans()) {
                        if (tempZan.getUserInfo().getAccountId() == UserData.getInstance().getId()) {
                            topicBeanTag.getZans().remove(tempZan);
                            // 刷新ui
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        // Sets the title bar text from title_my_dynamic.
        setTitle(true, getString(R.string.title_my_dynamic));
    }

    /**
     * Left empty: all requests go through the refresh callback set in initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }
}
