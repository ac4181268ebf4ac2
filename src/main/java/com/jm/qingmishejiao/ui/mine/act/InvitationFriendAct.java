/*
 * Shows the list of friends the signed-in user has invited, and lets them share an invite link
 * built from their invite code. Setup creates the income and share helpers, the share dialog, and
 * then the recycler list, in that order. The title bar's right button opens the dialog, whose
 * choice either shares the link through a share platform or copies it. One list instance is shared
 * by the adapter and the refresh/load helper. Each successful page request refills that list,
 * stops the refresh animation, and then updates the empty-state image and the friend count in the
 * title.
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
import com.jm.api.util.ShareUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.InviteFriendBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.util.MyIncomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.InvitationFriendDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 邀请好友列表
 */

public class InvitationFriendAct extends MyTitleBarActivity {

    @BindView(R.id.iv_null)
    ImageView ivNull;

    /**
     * Built once, when the activity is created, from the invite code held by UserData at that
     * moment. A code that changes later is not picked up until the activity is recreated.
     */
    private String url = "http://203.0.113.10/qm/H5/index.html?code=" + UserData.getInstance().getInviteCode();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<InviteFriendBean> adapter;
    /**
     * The same instance is handed to both the adapter and xpRefreshLoadUtil, so it must be changed
     * in place and never reassigned, or the two would stop seeing the same rows.
     */
    private List<InviteFriendBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<InviteFriendBean> xpRefreshLoadUtil;
    private MyIncomeUtil myIncomeUtil;
    private ShareUtil shareUtil;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        myIncomeUtil = new MyIncomeUtil(this);
        shareUtil = new ShareUtil(this);
        initDialog();
        initRecyclerInvite();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        // Starts at a count of zero; checkListIsNullShowImgAndChangeTitle rewrites it after each
        // successful load.
        setTitle(true, "邀请好友列表（0人）", getString(R.string.title_right_invitation));
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_invitation_friend;
    }


    InvitationFriendDialog dialog;

    private void initDialog() {
        // The dialog reports the user's pick as an int. 0 shares the link to a WeChat chat, 1
        // shares it to WeChat Moments, and 2 copies the link. Any other value does nothing.
        dialog = new InvitationFriendDialog(this, new InvitationFriendDialog.OnInvitaionFriendListener() {
            @Override
            public void success(int type) {
                switch (type) {
                    case 0:
                        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, url, " 倾觅交友，即时偶遇，随心所遇", R.drawable.icon_share_wx, " 倾觅，随时随地与附近的TA即时偶遇，打造同城零距离互动交友，是一款面对面聊天场景式移动社交应用。美好生活，从倾觅偶遇开始！ ！");
                        break;
                    case 1:
                        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, url, " 倾觅交友，即时偶遇，随心所遇", R.drawable.icon_share_wx, " 倾觅，随时随地与附近的TA即时偶遇，打造同城零距离互动交友，是一款面对面聊天场景式移动社交应用。美好生活，从倾觅偶遇开始！ ！");
                        break;
                    case 2:
                        StringUtil.copy(getActivity(), url);
                        break;
                }
            }
        });

    }

    private void initRecyclerInvite() {
        // Binds refresh and load-more gestures on refreshLayout to the page callback given to
        // startRefresh below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<InviteFriendBean>(this, R.layout.item_invite_friends, list) {

            @Override
            public void convert(ViewHolder holder, InviteFriendBean bean, int position) {

                InviteFriendBean.AccountExpandBean accountExpand = bean.getAccountExpand();
                MyCircleImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                if (!StringUtil.isEmpty(accountExpand.getAvatar())) {
                    GlideUtil.loadImage(getActivity(), accountExpand.getAvatar(), ivHead);
                }
                if (!StringUtil.isEmpty(accountExpand.getNick())) {
                    tvName.setText(accountExpand.getNick());
                }
                if (!StringUtil.isEmpty(bean.getCreateTime())) {
                    tvTime.setText(bean.getCreateTime());

                }

                // Tapping the avatar opens that invited friend's personal home page by account id.
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), accountExpand.getAccountId());
                    }
                });


            }

        };
        recyclerView.setAdapter(adapter);
        // The helper calls httpListRecord with the page and page size it needs, both for the first
        // load and for later loads, and fills the shared list from each response.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                myIncomeUtil.httpGetAccountInviteList(page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // Parses the response into InviteFriendBean rows inside the shared list.
                        // This must run before the empty check, which reads list.size().
                        xpRefreshLoadUtil.refreshListData((JSONObject) object, InviteFriendBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                        checkListIsNullShowImgAndChangeTitle();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        // On failure only the refresh animation stops; the title count and the
                        // empty-state image keep their earlier state.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 检查列表是否无数据，无数据时显示图片
     */
    private void checkListIsNullShowImgAndChangeTitle() {

        // The count is the number of rows loaded so far, not a server total. For example, 3 loaded
        // rows hide the empty image and set the title to show 3 people.
        if (list.isEmpty()) {
            ivNull.setVisibility(View.VISIBLE);
            setTitleText("邀请好友列表（0人）");
        } else {
            ivNull.setVisibility(View.GONE);
            setTitleText("邀请好友列表（" + list.size() + "人）");
        }

    }

    public static void actionStart(Context context) {
        // The bundle is empty; the screen needs no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, InvitationFriendAct.class, bundle);
    }

}
