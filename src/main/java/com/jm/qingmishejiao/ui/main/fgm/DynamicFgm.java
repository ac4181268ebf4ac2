package com.jm.qingmishejiao.ui.main.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.dynamic.fgm.FollowFgm;
import com.jm.qingmishejiao.ui.dynamic.fgm.HotFgm;
import com.jm.qingmishejiao.ui.dynamic.fgm.NeardyFgm;
import com.jm.qingmishejiao.ui.dynamic.fgm.TopicFgm;
import com.jm.qingmishejiao.ui.meet.act.PartyAgreementAct;

import java.util.Arrays;
import java.util.List;

/**
 * 动态: the main screen's dynamic tab. A row of page titles over the pages 热门, 关注, 附近 and
 * 话题; the release button opens the dynamic agreement the first time, later the release screen.
 */
public class DynamicFgm extends MyTitleBarFragment {

    @BindView(R.id.rv_title)
    NoScrollRecyclerView rvTitle;
    @BindView(R.id.vp_dynamic)
    ViewPager VpDynamic;
    @BindView(R.id.ivb_release)
    ImageButton ivbRelease;
    Unbinder unbinder;

    /**
     * The page order, which is also the title order.
     */
    private final Class[] fragments = {HotFgm.class, FollowFgm.class, NeardyFgm.class, TopicFgm.class};
    private final List<String> titles = Arrays.asList("热门", "关注", "附近", "话题");
    private BaseRecyclerAdapter<String> titleAdapter;
    private int page;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        initTitleRecycler();
        // A swipe moves the title highlight as a title tap does.
        new ViewPagerFgmUtil(this).init(VpDynamic, fragments, null, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                showPage(position);
            }
        });
    }

    private void initTitleRecycler() {
        new LayoutManagerTool.Builder(getContext(), rvTitle).orientation(LinearLayoutManager.HORIZONTAL)
                .build().linearLayoutMgr();
        titleAdapter = new BaseRecyclerAdapter<String>(getContext(), R.layout.item_dyna_title, titles) {
            @Override
            public void convert(ViewHolder holder, String title, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(title);
                // The selected title is bold and pink, the others regular and grey.
                tvTitle.setTypeface(position == page ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                ColorUtil.setTextColor(tvTitle, position == page ? R.color.colorFD7883 : R.color.color999999);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page change moves the highlight.
                        VpDynamic.setCurrentItem(position);
                    }
                });
            }
        };
        rvTitle.setAdapter(titleAdapter);
    }

    private void showPage(int position) {
        page = position;
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 发布动态: who has never posted a dynamic reads and accepts the dynamic agreement first
     * (PartyAgreementAct then opens the release screen); ReleaseDynamicAct marks the first post.
     */
    @OnClick(R.id.ivb_release)
    public void onViewClicked() {
        if (UserData.getInstance().getIsOneDynamic() == 1) {
            ReleaseDynamicAct.actionStart(getActivity());
        } else {
            PartyAgreementAct.actionStart(getActivity(), PartyAgreementAct.dynamic);
        }
    }
}
