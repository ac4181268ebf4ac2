/*
 * Lists the reviews left for one account in a pull-to-refresh list on another user's info page.
 * The account id comes from the "accountId" argument. initViewAndUtil builds PersonalHomeUtil and
 * then the list, whose refresh helper calls httpGetEstimateList and loads the JSON reply into
 * evaluateList. A MY_EVALUATE event reloads the list, and tapping a reviewer's avatar opens that
 * reviewer's personal page.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.EvaluateBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 他人信息页面的评价
 */

public class EvaluateFgm extends MyTitleBarFragment {

    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    Unbinder unbinder;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    PersonalHomeUtil personalHomeUtil;


    XPRefreshLoadUtil<EvaluateBean> xpRefreshLoadUtil;
    /**
     * Shared by the adapter and the refresh helper; refreshListData fills it on each load.
     */
    List<EvaluateBean> evaluateList = new ArrayList<>();
    private long accountId;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_evaluate;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getLong gives 0 when the key is missing, and that 0 is then sent as the account
        // id in the request.
        accountId = bundle.getLong("accountId");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View view) {
        personalHomeUtil = new PersonalHomeUtil(getContext());
        iniRecycView();
    }

    private void iniRecycView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);

        new LayoutManagerTool.Builder(getContext(), rvEvaluate)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();

        // Each row shows the reviewer's avatar, VIP icon, name, time and review text, all read
        // from the EvaluateBean.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<EvaluateBean>(getContext(), R.layout.item_evaluate,
                evaluateList) {
            @Override
            public void convert(ViewHolder holder, final EvaluateBean evaluateBean, int position) {
                GlideUtil.loadImage(getContext(), evaluateBean.getAvatar(), holder.getView(R.id.iv_head));

                ImageView ivVip = holder.getView(R.id.iv_vip);
                // Same VIP rule as the posts list. The icon is hidden for non-members, and grade
                // 0, 1 or 2 picks the icon for members.
                if (evaluateBean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (evaluateBean.getGrade()) {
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

                holder.setText(R.id.tv_name, evaluateBean.getNick());
                // Unlike the posts list, the creation time is shown as received, with no trimming.
                holder.setText(R.id.tv_time, evaluateBean.getCreateTime());
                holder.setText(R.id.tv_content, evaluateBean.getContent());

                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getContext(), evaluateBean.getAccountId());
                    }
                });

            }
        };

        rvEvaluate.setAdapter(adapter);

        // The evaluations come whole on every load, so there is no more to load.
        smartRefreshLayout.setEnableLoadmore(false);
        // The callback ignores limit and page, and every load asks for the account's reviews by id
        // alone.
        xpRefreshLoadUtil.startRefresh(evaluateList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int limit, int page) {
                personalHomeUtil.httpGetEstimateList(accountId, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) object, EvaluateBean.class);
                        // Stopping here and in error ends the spinner whichever way the request
                        // goes.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object errObject) {
                        super.error(errObject);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs the unbinder set in onCreateView, and clears the bound views.
        unbinder.unbind();
    }
    @Override
    public void onEvent(MessageEvent event) {
        // A MY_EVALUATE event reloads through the helper, which calls httpListRecord again. Every
        // event, handled or not, still goes on to super.onEvent.
        if (event.getId() == MessageEvent.MY_EVALUATE) {
            xpRefreshLoadUtil.reloadListData();
        }
        super.onEvent(event);
    }

}
