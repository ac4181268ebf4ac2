package com.jm.qingmishejiao.ui.main.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.base.UnReadUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.MineBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.api.BaseCloudApi;
import com.jm.qingmishejiao.ui.authentication.act.AuthenticationCenterAct;
import com.jm.qingmishejiao.ui.common.act.SelectServiceAct;
import com.jm.qingmishejiao.ui.main.util.MineUtil;
import com.jm.qingmishejiao.ui.mine.act.AboutAppAct;
import com.jm.qingmishejiao.ui.mine.act.AccountSettingAct;
import com.jm.qingmishejiao.ui.mine.act.ApplyCaptainAct;
import com.jm.qingmishejiao.ui.mine.act.CollectionAct;
import com.jm.qingmishejiao.ui.mine.act.InvitationFriendAct;
import com.jm.qingmishejiao.ui.mine.act.MenuAct;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;
import com.jm.qingmishejiao.ui.mine.act.MyDynamicAct;
import com.jm.qingmishejiao.ui.mine.act.MyFansAct;
import com.jm.qingmishejiao.ui.mine.act.MyFollowAct;
import com.jm.qingmishejiao.ui.mine.act.MyFriendAct;
import com.jm.qingmishejiao.ui.mine.act.MyGroupChatAct;
import com.jm.qingmishejiao.ui.mine.act.MyMemberAct;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;
import com.jm.qingmishejiao.ui.mine.act.MyVipAct;
import com.jm.qingmishejiao.ui.mine.act.RecentVisitAct;
import com.jm.qingmishejiao.ui.wallet.act.MyWalletAct;
import com.jm.qingmishejiao.ui.wallet.act.OpenVipAct;
import com.jm.qingmishejiao.utils.GlideUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Mine" tab: profile header, social counts, a visitor badge polled from the server, and menu
 * entries.
 */
public class MineFgm extends MyTitleBarFragment {
    private MineUtil mineUtil;

    private MineBean mineBean;

    private ReciprocalUtil reciprocalUtil;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_girl_age)
    TextView tvGirlAge;
    @BindView(R.id.tv_boy_age)
    TextView tvBoyAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_friend_num)
    TextView tvFriendNum;
    @BindView(R.id.tv_apply_captain)
    TextView tvApplyCaptain;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_busi)
    ImageView ivBusi;
    @BindView(R.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.iv_house)
    ImageView ivHouse;
    @BindView(R.id.iv_edu)
    ImageView ivEdu;
    @BindView(R.id.tv_selectServer)
    TextView tvSelectServer;
    Unbinder unbinder;

    @Override
    public void initViewAndUtil(View view) {
        reciprocalUtil = new ReciprocalUtil();
        // The server-selection entry is shown only when BaseCloudApi reports a non-release build.
        if (!BaseCloudApi.isRELEASE()) {
            tvSelectServer.setVisibility(View.VISIBLE);
        }
        mineUtil = new MineUtil(getActivity());

        // Polling starts once, at view setup.
        httpCycleGetVisitNum();
    }

    @Override
    public void initNetLink() {
        requestUserInfo();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_mine;
    }

    /**
     * 循环查询显示未读数(访问记录数)
     */
    private void httpCycleGetVisitNum() {

        // Polls every 30000 ms, which is 30 s. Nothing is done at start.
        reciprocalUtil.cycle(30000, new ReciprocalUtil.OnCycleCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCycle() {
                httpGetUnreadVisitNumAndShow();
            }
        });

    }

    /**
     * 查询显示未读数(访问记录数)
     */
    private void httpGetUnreadVisitNumAndShow() {
        // With no session id there is no logged-in user, so the request is skipped.
        if (StringUtil.isEmpty(UserData.getInstance().getSessionId())){
            return;
        }
        mineUtil.httpGetUnreadVisitLogsNum(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The result is cast to Integer and unboxed. A null or non-Integer result would
                // throw here.
                int count = (Integer) data;
                UnReadUtil.setUnReadText(tvVisitNum, count);
            }
        });
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // setUserVisibleHint can call this before initViewAndUtil has created mineUtil. In that
        // case it does nothing.
        if (mineUtil == null) {
            return;
        }
        //获取本人信息
        mineUtil.httpGetMy(new RequestCallBack() {
            @Override
            public void success(Object data) {
                mineBean = (MineBean) data;
                fillView();
            }
        });
        //获取本人论坛发表帖子条数

        mineUtil.httpGetTopicNum(UserData.getInstance().getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                tvDynamicNum.setText(String.valueOf(data));
            }
        });

        //获取个人朋友人数
        mineUtil.httpGetFansNum(new RequestCallBack() {
            @Override
            public void success(Object data) {
                tvFriendNum.setText(data.toString());
            }
        });

        //获取关注数和粉丝数：myFocus/focusMe
        mineUtil.httpFollowCount(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // Expects the keys "myFocus" and "focusMe". If "focusMe" is missing, the follow
                // count is already set and only the fans count stays stale.
                JSONObject json = (JSONObject) data;
                try {
                    tvFollowNum.setText(String.valueOf(json.getInt("myFocus")));
                    tvFansNum.setText(String.valueOf(json.getInt("focusMe")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //获取本人群组数
        mineUtil.httpGroupNum(UserData.getInstance().getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                tvGroupNum.setText(String.valueOf(data));
            }
        });

    }

    /**
     * 填充控件数据
     */
    private void fillView() {
        // mineBean is only set by a successful httpGetMy.
        if (mineBean == null) {
            return;
        }
        // The avatar and nickname are copied into the UserData singleton so other screens see the
        // latest values.
        UserData.getInstance().setAvatar(mineBean.getAvatar());
        UserData.getInstance().setNick(mineBean.getNick());
        GlideUtil.loadImage(getActivity(), mineBean.getAvatar(), ivHead);
        if (mineBean.getIsMember() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
            // Only grades 0, 1 and 2 have an icon. Any other grade keeps whatever image the view
            // already had.
            switch (mineBean.getGrade()) {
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

        tvName.setText(mineBean.getNick());
        tvId.setText(mineBean.getAccountId() + "");

        // Sex 0 fills the boy age view, and any other value fills the girl view. Only the chosen
        // view is made visible; the other is left as it was.
        if (mineBean.getSex() == 0) {
            tvBoyAge.setText(mineBean.getAge());
            tvBoyAge.setVisibility(View.VISIBLE);
        } else {
            tvGirlAge.setText(mineBean.getAge());
            tvGirlAge.setVisibility(View.VISIBLE);
        }
        // For each certification badge, 0 hides it and any other value shows it.
        if (mineBean.getIdCard() == 0) {
            ivBankCard.setVisibility(View.GONE);
        } else {
            ivBankCard.setVisibility(View.VISIBLE);
        }
        if (mineBean.getEducation() == 0) {
            ivEdu.setVisibility(View.GONE);
        } else {
            ivEdu.setVisibility(View.VISIBLE);
        }
        if (mineBean.getHouse() == 0) {
            ivHouse.setVisibility(View.GONE);
        } else {
            ivHouse.setVisibility(View.VISIBLE);
        }
        if (mineBean.getCar() == 0) {
            ivCar.setVisibility(View.GONE);
        } else {
            ivCar.setVisibility(View.VISIBLE);
        }
        if (mineBean.getEnterprise() == 0) {
            ivBusi.setVisibility(View.GONE);
        } else {
            ivBusi.setVisibility(View.VISIBLE);
        }
        // City and occupation are shown only when non-null. An empty string still makes the view
        // visible. Null leaves the earlier state unchanged.
        if (mineBean.getShi() != null) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(mineBean.getShi());
        }
        if (mineBean.getOccupation() != null) {
            tvOccupation.setVisibility(View.VISIBLE);
            tvOccupation.setText(mineBean.getOccupation());
        }

        // An isMember value other than 0 or 1 leaves the label as it was. The tv_vip click applies
        // the same rule.
        if (mineBean.getIsMember() == 0) {
            tvVip.setText("开通会员");
        } else if (mineBean.getIsMember() == 1) {
            tvVip.setText("我的会员");
        }
        // Both the label and the tv_apply_captain click take getIsTeam() from UserData, not from
        // mineBean.
        if (UserData.getInstance().getIsTeam() == 0) {
            tvApplyCaptain.setText("申请团长");
        } else {
            tvApplyCaptain.setText("我的团员");
        }
        tvInviteCode.setText(UserData.getInstance().getInviteCode());
        // Long press copies the displayed invite code. Returning true consumes the event.
        tvInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtil.copy(getContext(), tvInviteCode.getText().toString());
                return true;
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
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

    @OnClick({R.id.tv_authentication, R.id.tv_wallet, R.id.tv_apply_captain
            , R.id.tv_my_collection, R.id.tv_my_photo, R.id.ll_user_info
            , R.id.tv_menu, R.id.tv_about_us, R.id.ll_recent_visit, R.id.tv_vip
            , R.id.rl_firend, R.id.rl_groupchat, R.id.rl_fans
            , R.id.rl_follow, R.id.rl_dynamic, R.id.ll_invitation_friend
            , R.id.iv_right_title
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_authentication://认证中心
                AuthenticationCenterAct.actionStart(getActivity());
                break;
            case R.id.tv_wallet://我的钱包
                MyWalletAct.actionStart(getActivity());
                break;
            case R.id.tv_apply_captain://申请团长
                if (UserData.getInstance().getIsTeam() == 0) {
                    ApplyCaptainAct.actionStart(getActivity());
                } else {
                    MyMemberAct.actionStart(getActivity());
                }
                break;
            case R.id.tv_my_collection://我的收藏
                CollectionAct.actionStart(getContext());
                break;
            case R.id.tv_my_photo://我的相册
                MyPhotoAct.actionStart(getActivity());
                break;
            case R.id.ll_user_info://个人信息
                MineInfoAct.actionStart(getContext(), null);
                break;
            case R.id.iv_right_title://设置
                AccountSettingAct.actionStart(getActivity());
                break;
            case R.id.tv_menu://菜单
                MenuAct.actionStart(getActivity());
                break;
            case R.id.tv_about_us://关于我们
                AboutAppAct.actionStart(getActivity());
                break;
            case R.id.ll_recent_visit://最近访客
                RecentVisitAct.actionStart(getActivity());
                // Clears the badge locally. The next 30 s poll replaces it with the server count.
                UnReadUtil.setUnReadText(tvVisitNum, 0);
                break;
            case R.id.tv_vip://VIP
                // Before the first successful httpGetMy, taps on the VIP entry are ignored.
                if (mineBean == null) {
                    break;
                }
                if (mineBean.getIsMember() == 0) {
                    OpenVipAct.actionStart(getActivity());
                } else if (mineBean.getIsMember() == 1) {
                    MyVipAct.actionStart(getContext());
                }
                break;
            case R.id.rl_firend:
                MyFriendAct.actionStart(getContext());

                break;
            case R.id.rl_groupchat:
                MyGroupChatAct.actionStart(getContext());

                break;
            case R.id.rl_fans:
                MyFansAct.actionStart(getContext());

                break;
            case R.id.rl_follow:
                MyFollowAct.actionStart(getContext());

                break;
            case R.id.rl_dynamic:
                MyDynamicAct.actionStart(getContext());

                break;
            case R.id.ll_invitation_friend:
                InvitationFriendAct.actionStart(getActivity());
                break;
            case R.id.tv_selectServer:
                SelectServiceAct.actionStart(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The profile is refetched each time this tab becomes visible, before the superclass
        // handles the hint.
        if (isVisibleToUser) {
            requestUserInfo();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // A fans or friend update triggers a full refetch of the profile and every count.
        if (event.getId() == MessageEvent.UPDATE_FANS_FRIEND) {
            requestUserInfo();
        }
    }
}
