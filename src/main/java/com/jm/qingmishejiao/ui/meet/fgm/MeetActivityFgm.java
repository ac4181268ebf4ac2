/*
 * Hosts two ActivityFgm lists in fl_parent, created with types 0 and 1, and switches between them
 * with the tv_new and tv_lately tabs. initViewAndUtil builds both fragments and shows the type-0
 * one first. A tab click goes through onViewClicked to setlayout, which restyles the tabs and
 * swaps the fragments. The release button opens either the release screen or the agreement screen,
 * depending on a flag in UserData.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.meet.act.PartyAgreementAct;
import com.jm.qingmishejiao.ui.meet.act.ReleaseActivityAct;

public class MeetActivityFgm extends MyTitleBarFragment {
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_lately)
    TextView tvLately;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    Unbinder unbinder;

    /**
     * Built in initViewAndUtil with fl_parent as the container; setlayout needs it, so tab clicks
     * must come after view setup.
     */
    FgmSwitchUtil fgmSwitchUtil;
    ActivityFgm newFgm;
    ActivityFgm latelyFgm;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_meet_act;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View view) {
        fgmSwitchUtil = new FgmSwitchUtil(getActivity(), R.id.fl_parent);
        newFgm = new ActivityFgm();
        Bundle bundle1 = new Bundle();
        // The list kind is passed as fragment arguments under "type": 0 for the new tab and 1 for
        // the recent tab.
        bundle1.putInt("type", 0);
        newFgm.setArguments(bundle1);
        latelyFgm = new ActivityFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        latelyFgm.setArguments(bundle2);
        // Only the type-0 list is added here; the type-1 list is first handled when its tab is
        // clicked.
        fgmSwitchUtil.showFragment(newFgm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_new, R.id.tv_lately, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                setlayout(0);
                break;
            case R.id.tv_lately:
                setlayout(1);
                break;
            case R.id.btn_release:
                // A getIsOnActivity value of 1 goes straight to the release screen. Any other
                // value opens PartyAgreementAct with 7 first.
                if (UserData.getInstance().getIsOnActivity() == 1) {
                    ReleaseActivityAct.actionStart(getContext());
                } else {
                    PartyAgreementAct.actionStart(getContext(),7);
                }
                break;
        }
    }

    /**
     * The chosen tab becomes size 14 and bold, and the other becomes size 12 and regular. Any
     * value other than 0 selects the recent tab. switchContent gets the other list first and the
     * chosen list second.
     */
    private void setlayout(int type) {
        if (type == 0) {
            tvNew.setTextSize(14);
            tvNew.setTypeface(Typeface.DEFAULT_BOLD);
            tvLately.setTypeface(Typeface.DEFAULT);
            tvLately.setTextSize(12);
            fgmSwitchUtil.switchContent(latelyFgm, newFgm);
        } else {
            tvLately.setTextSize(14);
            tvLately.setTypeface(Typeface.DEFAULT_BOLD);
            tvNew.setTypeface(Typeface.DEFAULT);
            tvNew.setTextSize(12);
            fgmSwitchUtil.switchContent(newFgm, latelyFgm);
        }
    }
}
