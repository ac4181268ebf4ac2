package com.jm.qingmishejiao.ui.main.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.act.FindGroupAct;
import com.jm.qingmishejiao.ui.message.act.SelectUsersAct;
import com.jm.qingmishejiao.ui.message.fgm.MessageMsgFgm;
import com.jm.qingmishejiao.ui.message.fgm.NoticeFgm;
import com.jm.qingmishejiao.utils.rongIM.MyConversationListFragment;
import com.jm.qingmishejiao.widget.dialog.PopupGroup;

/**
 * Message tab. It shows notices and messages in a ViewPager and draws its own tab headers, because
 * the shared title bar is hidden in initTitle.
 */
public class MessageFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.v_notice)
    View vNotice;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.v_msg)
    View vMsg;
    @BindView(R.id.vp_msg)
    ViewPager vpMsg;
    @BindView(R.id.v_unread_notice)
    View vUnreadNotice;
    @BindView(R.id.tv_unread_msg_num)
    TextView tvUnreadMsgNum;
    Unbinder unbinder;

    ViewPagerFgmUtil viewPagerFgmUtil;

    PopupGroup popupGroup;

    /**
     * Array order sets the page index: 0 is NoticeFgm and 1 is MessageMsgFgm. onViewClicked and
     * setTitle both rely on this order.
     */
    Class[] fragments = {NoticeFgm.class, MessageMsgFgm.class};
    FgmSwitchUtil fgmSwitchUtil;
    MyConversationListFragment fragment;

    @Override
    public void initViewAndUtil(View view) {
        viewPagerFgmUtil = new ViewPagerFgmUtil(this);
        // Runs on every page change, swipes included, so the header styling follows the current
        // page.
        viewPagerFgmUtil.init(vpMsg, fragments, null, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                setTitle(position);
            }
        });

        // The notice red dot is read once here. Later changes arrive through onEvent.
        initNoticeNewMsg();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_message_fgm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bind only after super has inflated the layout. The unbinder is released once in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_notice, R.id.ll_msg, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice:
                vpMsg.setCurrentItem(0);
                break;
            case R.id.ll_msg:
                vpMsg.setCurrentItem(1);
                break;
            case R.id.ll_title_right:
                // A new popup is built on every tap of the title-right button.
                popupGroup = new PopupGroup(getContext(), new PopupGroup.PopupClickListener() {
                    @Override
                    public void onClickFindGroup() {
                        FindGroupAct.actionStart(getContext());
                    }

                    @Override
                    public void onClickFoundGroup() {
                        // Group creation needs getIsTeam() to be non-zero. A value of 0 only shows
                        // a toast.
                        if (UserData.getInstance().getIsTeam() == 0) {
                            showToast("您还不是团长");
                        } else {
                            SelectUsersAct.actionStart(getContext(), 247);
                        }
                    }
                });
                popupGroup.showPopup(view);
                break;
        }
    }

    /**
     * Position 0 styles the notice header. Any other position is treated as the message page. The
     * selected header gets 21 and bold with its indicator shown; the other gets 15, plain, with
     * its indicator gone.
     */
    private void setTitle(int position) {
        if (position == 0) {
            tvNotice.setTextSize(21);
            tvNotice.setTypeface(Typeface.DEFAULT_BOLD);
            vNotice.setVisibility(View.VISIBLE);

            tvMsg.setTextSize(15);
            tvMsg.setTypeface(Typeface.DEFAULT);
            vMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setTextSize(21);
            tvMsg.setTypeface(Typeface.DEFAULT_BOLD);
            vMsg.setVisibility(View.VISIBLE);

            tvNotice.setTextSize(15);
            tvNotice.setTypeface(Typeface.DEFAULT);
            vNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dot if either the "notice" or the "push" flag in the "party" preferences is true.
     * A missing key counts as false.
     */
    private void initNoticeNewMsg() {
        SharedPreferencesTool sp = new SharedPreferencesTool(getContext(), "party");
        if ((boolean) sp.getParam("notice", false) || (boolean) sp.getParam("push", false)) {
            vUnreadNotice.setVisibility(View.VISIBLE);
        } else {
            vUnreadNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getId() == MessageEvent.MY_UNREAD_COUNT) {
            // The first message element must be an int. Any other type makes this cast throw.
            int count = (int) event.getMessage()[0];
            // A count of zero or below hides the badge and clears its text.
            if (count > 0) {
                tvUnreadMsgNum.setVisibility(View.VISIBLE);
                tvUnreadMsgNum.setText(String.valueOf(count));
            } else {
                tvUnreadMsgNum.setVisibility(View.GONE);
                tvUnreadMsgNum.setText("");
            }
        } else if (event.getId() == MessageEvent.SYSTEM_NOTICE || event.getId() == MessageEvent.SYSTEM_PUSH) {
            initNoticeNewMsg();
        }

    }
}
