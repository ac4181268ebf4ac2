/*
 * Shows two lists of visit records that share one row layout and the same row-binding logic: a
 * short list of the latest visitors and a paged list of all visitors inside a SmartRefreshLayout.
 * Each row shows flag badges, the avatar, the name, city, occupation and age styled by sex, and a
 * follow button. That button sends an add-follow or remove-follow request and reloads through
 * xpRefreshLoadUtil when the request succeeds. Paging runs through xpRefreshLoadUtil's callback,
 * and every page request refetches the recent list and then loads the requested page of all
 * visits.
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

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.VisitRecordBean;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.mine.util.RecentVisitUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentVisitAct extends MyTitleBarActivity {
    @BindView(R.id.rv_recent_visit)
    RecyclerView rvRecentVisit;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * recentVisitUtil issues the visit-record requests, and circleOfFriendsUtil issues the follow
     * and unfollow requests made from the rows.
     */
    private RecentVisitUtil recentVisitUtil;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * Backing lists handed to the adapters; they are changed in place, so an adapter only shows
     * new contents after notifyDataSetChanged.
     */
    private List<VisitRecordBean> recentList = new ArrayList<>();
    private List<VisitRecordBean> allList = new ArrayList<>();
    private BaseRecyclerAdapter<VisitRecordBean> recentAdapter;
    private BaseRecyclerAdapter<VisitRecordBean> allAdapter;
    /**
     * Drives refresh and load-more on refreshLayout; the follow buttons in both lists call its
     * reloadListData.
     */
    private XPRefreshLoadUtil<VisitRecordBean> xpRefreshLoadUtil;



    @Override
    public void initViewAndUtil() {
        // The utilities are created before the recyclers because both adapters and the paging
        // callback call into them.
        recentVisitUtil = new RecentVisitUtil(this);
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        initRecyclerRecent();
        initRecyclerAll();
    }

    /**
     * Left empty; loading starts from startRefresh inside initRecyclerAll instead.
     */
    @Override
    public void initNetLink() {
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_recent_visit));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_recent_visit;
    }


    /**
     * eg:  最近访客  数据
     */
    private void initRecyclerRecent() {
        //初始化布局件
        new LayoutManagerTool.Builder(getActivity(), rvRecentVisit).divider(getResources()
                .getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        // Binds one row of the latest-visitors list.
        recentAdapter = new BaseRecyclerAdapter<VisitRecordBean>(getActivity(), R.layout.item_recent_visit, recentList) {
            @Override
            public void convert(ViewHolder holder, final VisitRecordBean bean, int position) {
                CircleImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_age = holder.getView(R.id.tv_age);
                TextView tv_position = holder.getView(R.id.tv_position);
                TextView tv_follow = holder.getView(R.id.tv_follow);
                ImageView iv_grade = holder.getView(R.id.iv_grade);
                TextView tv_city = holder.getView(R.id.tv_address);

                // Each badge is shown when its flag equals 1 and hidden for any other value.
                if (bean.getIsMember() == 1) {
                    holder.getView(R.id.iv_grade).setVisibility(View.VISIBLE);
                    whitGradeSelectIcon(bean.getGrade(), iv_grade);
                } else {
                    holder.getView(R.id.iv_grade).setVisibility(View.GONE);
                }

                if (bean.getIdCard() == 1) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }

                if (bean.getEducation() == 1) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }

                if (bean.getEnterprise() == 1) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                if (bean.getCar() == 1) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }

                if (bean.getHouse() == 1) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                // The avatar and each text field are only set when the value is non-empty; for an
                // empty value the view keeps whatever it already holds.
                if (!StringUtil.isEmpty(bean.getAvatar())) {
                    GlideUtil.loadImage(getActivity(), bean.getAvatar(), iv_head);
                }
                if (!StringUtil.isEmpty(bean.getNick())) {
                    tv_name.setText(bean.getNick());
                }
                if (!StringUtil.isEmpty(bean.getShi())) {
                    tv_city.setText(bean.getShi());
                }
                if (!StringUtil.isEmpty(bean.getOccupation())) {
                    tv_position.setText(bean.getOccupation());
                }
                tv_age.setText(bean.getAge());
                // Styles the age, city and occupation tags by sex after their text has been set.
                withSexSelectIcon(bean.getSex(), tv_age, tv_city, tv_position);
                // Runs for every row, members included; for non-members the image stays hidden
                // because iv_grade was set GONE above.
                whitGradeSelectIcon(bean.getGrade(), iv_grade);
                withFocusSelectIcon(bean.isIsFollow(), tv_follow);

                // Opening the profile uses accountId, while the follow requests below use userId.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(),bean.getAccountId());
                    }
                });

                tv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the request from the follow state the row was bound with; only the
                        // success callback is supplied, and on success the list is reloaded
                        // through xpRefreshLoadUtil.
                        if (!bean.isIsFollow()){
                            circleOfFriendsUtil.httpAddFollow( bean.getUserId(),new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    xpRefreshLoadUtil.reloadListData();
                                }
                            });
                        }else {
                            circleOfFriendsUtil.httpDelFollow( bean.getUserId(),new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    xpRefreshLoadUtil.reloadListData();
                                }
                            });
                        }
                    }
                });

            }


        };
        // The adapter keeps recentList itself, so the later clear and addAll in the response
        // handler show up here.
        rvRecentVisit.setAdapter(recentAdapter);
        recentAdapter.notifyDataSetChanged();
    }


    /**
     * 根据 SEX 设置 小图标
     */
    private void withSexSelectIcon(int sex, TextView age, TextView city, TextView position) {
        // Example: sex 0 gives the blue tags and the man icon, sex 1 gives the red tags and the
        // girl icon; any other value leaves the backgrounds, colours and icon the views already
        // had.
        if (sex == 0) {
            age.setBackgroundResource(R.drawable.dyna_table_bg01);
            city.setBackgroundResource(R.drawable.dyna_table_bg01);
            position.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(age, R.color.color37BDEE);
            ColorUtil.setTextColor(city, R.color.color37BDEE);
            ColorUtil.setTextColor(position, R.color.color37BDEE);
            age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
        } else if (sex == 1) {
            age.setBackgroundResource(R.drawable.dyna_table_bg02);
            city.setBackgroundResource(R.drawable.dyna_table_bg02);
            position.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(age, R.color.colorFF3A3A);
            ColorUtil.setTextColor(city, R.color.colorFF3A3A);
            ColorUtil.setTextColor(position, R.color.colorFF3A3A);
            age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
        }
    }

    /**
     * 根据 GRADE 设置 小图标 0约客 1NK 2钻石
     *
     * @param grade 0约客 1NK 2钻石
     */
    private void whitGradeSelectIcon(int grade, ImageView iv_grade) {
        // Values other than 0, 1 or 2 leave the image the view already had.
        switch (grade) {
            case 0:
                iv_grade.setImageResource(R.drawable.home_icon_vip03_yk);
                break;
            case 1:
                iv_grade.setImageResource(R.drawable.home_icon_vip01_nk);
                break;
            case 2:
                iv_grade.setImageResource(R.drawable.home_icon_vip02_zs);
                break;
        }
    }


    /**
     * 根据 关注 设置 背景
     */
    private void withFocusSelectIcon(boolean b, TextView followView) {
        // Unfollowed rows get the filled button with the add-follow text in white; followed rows
        // get the closed background and the unfollow text in grey.
        if (!b) {//未关注
            followView.setBackgroundResource(R.drawable.fillet_all_fd7883_15);
            followView.setText(getResources().getString(R.string.text_add_follow));
            ColorUtil.setTextColor(followView, R.color.white);
        } else {
            followView.setBackgroundResource(R.drawable.atten_btn_close);
            followView.setText("取消关注");
            ColorUtil.setTextColor(followView, R.color.color999999);

        }

    }


    /**
     * eg: 请求到访记录返回的 数据
     */
    private void getHttpTovisitorLogsLatelyDataAndInit() {
        //RecyclerView 数据请求
        recentVisitUtil.httpGetTovisitorLogsLately(1, 10, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // The response is cast to a JSONArray; the request always asks for page 1 with a
                // page size of 10, so this list never pages further.
                List<VisitRecordBean> classList = GsonUtil.gsonToList((JSONArray) o, VisitRecordBean.class);
                // Clearing and then adding keeps the same list object that recentAdapter holds,
                // and replaces the old entries rather than appending to them.
                recentList.clear();
                recentList.addAll(classList);
                recentAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * eg：  所有到访   数据
     */
    private void initRecyclerAll() {
        // Created before either adapter's follow buttons can be tapped, because their callbacks
        // reference it, and before startRefresh is called on it below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        //初始化布局件
        new LayoutManagerTool.Builder(getActivity(), rvAll).divider(getResources()
                .getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();
        // Same row binding as the recent list, except that the grade image is set only inside the
        // membership check.
        allAdapter = new BaseRecyclerAdapter<VisitRecordBean>(getActivity(), R.layout.item_recent_visit, allList) {
            @Override
            public void convert(ViewHolder holder, final VisitRecordBean bean, int position) {
                CircleImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_age = holder.getView(R.id.tv_age);
                TextView tv_position = holder.getView(R.id.tv_position);
                ImageView iv_grade = holder.getView(R.id.iv_grade);
                TextView tv_follow = holder.getView(R.id.tv_follow);
                TextView tv_city = holder.getView(R.id.tv_address);

                if (bean.getIsMember() == 1) {
                    holder.getView(R.id.iv_grade).setVisibility(View.VISIBLE);
                    whitGradeSelectIcon(bean.getGrade(), iv_grade);
                } else {
                    holder.getView(R.id.iv_grade).setVisibility(View.GONE);
                }


                if (bean.getIdCard() == 1) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }

                if (bean.getEducation() == 1) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }

                if (bean.getEnterprise() == 1) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                if (bean.getCar() == 1) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }

                if (bean.getHouse() == 1) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(bean.getAvatar())) {
                    GlideUtil.loadImage(getActivity(), bean.getAvatar(), iv_head);
                }
                if (!StringUtil.isEmpty(bean.getNick())) {
                    tv_name.setText(bean.getNick());
                }
                if (!StringUtil.isEmpty(bean.getShi())) {
                    tv_city.setText(bean.getShi());
                }
                if (!StringUtil.isEmpty(bean.getOccupation())) {
                    tv_position.setText(bean.getOccupation());
                }
                tv_age.setText(bean.getAge());
                withSexSelectIcon(bean.getSex(), tv_age, tv_city, tv_position);
                withFocusSelectIcon(bean.isIsFollow(), tv_follow);

                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(),bean.getAccountId());
                    }
                });


                tv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isIsFollow()){
                            circleOfFriendsUtil.httpAddFollow( bean.getUserId(),new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    xpRefreshLoadUtil.reloadListData();
                                }
                            });
                        }else {
                            circleOfFriendsUtil.httpDelFollow( bean.getUserId(),new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    xpRefreshLoadUtil.reloadListData();
                                }
                            });
                        }
                    }
                });

            }


        };
        rvAll.setAdapter(allAdapter);
        // Hands the list, the adapter and the page callback to the util; the util supplies the
        // page and pageSize arguments to httpListRecord.
        xpRefreshLoadUtil.startRefresh(allList, allAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                // Runs on every page request, load-more pages included, so the recent list is
                // refetched each time any page loads.
                getHttpTovisitorLogsLatelyDataAndInit();
                recentVisitUtil.httpGetTovisitorLogsLatelyAll(page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // This response is cast to a JSONObject and parsed into VisitRecordBean
                        // entries by the util; the refresh or load indicator is stopped only in
                        // this success path.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, VisitRecordBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        allAdapter.notifyDataSetChanged();
    }


    /**
     * Starts the screen with no extras; it needs no input from the caller.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, RecentVisitAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @BindView fields once the superclass onCreate has returned.
        ButterKnife.bind(this);
    }


}
