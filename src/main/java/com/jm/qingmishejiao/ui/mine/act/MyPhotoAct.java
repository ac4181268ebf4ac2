/*
 * Lists the signed-in user's own posts page by page through
 * CircleOfFriendsUtil.requestTopicPageOnes with UserData's id, with XPRefreshLoadUtil filling the
 * shared list the adapter draws. Each page response also carries wallImg, which sets the header
 * cover and is kept in imgUrl so a cover tap can hand it to SetBgAct. Deleting goes through one
 * shared dialog whose target is stored in delTopicId when a row's delete button is tapped. Likes
 * post CLICK_ZAN, and onEventCallBack reloads the list on like, comment-count and delete events
 * and redraws the cover on ALTER_BG.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MyTopicBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的相册: my own posts (topic/pageOnes with my id) under my wall cover, as FriendPhotoAct shows a
 * friend's; here every post can be deleted and the cover opens SetBgAct.
 */
public class MyPhotoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CircleOfFriendsUtil circleOfFriendsUtil;
    private BaseRecyclerAdapter<MyTopicBean> adapter;
    /**
     * Shared by reference with the adapter and xpRefreshLoadUtil; the util fills it and the
     * adapter draws it.
     */
    private List<MyTopicBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<MyTopicBean> xpRefreshLoadUtil;
    private PublicHintSelectDialog delDialog;
    /**
     * Set just before the dialog opens and read by its right button, so it always holds the last
     * row whose delete was tapped.
     */
    private long delTopicId;//待删除的动态
    /**
     * The current cover URL: from the latest page response or an ALTER_BG event, with a default
     * when wallImg is empty; null before the first response.
     */
    private String imgUrl;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyPhotoAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_photo;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.prof_my_photo_title));
    }

    @Override
    public void initViewAndUtil() {
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImage(getActivity(), UserData.getInstance().getAvatar(), ivHead);
        initDialog();
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    /**
     * One dialog serves every row; the right button deletes delTopicId and reloads on success, and
     * the left button's handler does nothing.
     */
    private void initDialog() {
        delDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
            }

            @Override
            public void onRight(View view) {
                circleOfFriendsUtil.requestTopicDelete(delTopicId, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        });
        delDialog.setContent("确定删除此动态吗？");
        delDialog.setLeftContent("取消");
        delDialog.setRightContent("确定");
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // The list's own scrolling is turned off.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(false).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MyTopicBean>(getActivity(), R.layout.item_photo_content, list) {
            @Override
            public void convert(ViewHolder holder, final MyTopicBean bean, int position) {
                // Keeps the first 16 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd
                // HH:mm", so createTime needs at least 16 characters.
                holder.setText(R.id.tv_time, bean.getCreateTime().substring(0, 16));
                if (TextUtils.isEmpty(bean.getContent())) {
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_content, bean.getContent());
                }
                // The like and comment counts are the sizes of the post's zans and comment lists,
                // so both lists must be non-null.
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_zan), getString(R.string.friendphoto_act_like), bean.getZans().size());
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_comment), getString(R.string.friendphoto_act_comment), bean.getComment().size());
                // TopicUtil.initChildVideo gets both the video and the image and fills the media
                // area from them.
                TopicUtil.initChildVideo(getActivity(), (ImageView) holder.getView(R.id.videoplayer), (FrameLayout) holder.getView(R.id.fl_video), bean.getVideo(), bean.getImage());

                holder.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success CLICK_ZAN is posted with the result and the post id; this
                        // activity receives it too and reloads the list.
                        circleOfFriendsUtil.requestTopicZan(bean.getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                postEvent(MessageEvent.CLICK_ZAN, result, bean.getId());
                            }
                        });
                    }
                });
                // Every post here is mine.
                holder.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delTopicId = bean.getId();
                        delDialog.getDialog().show();
                    }
                });
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere else on the row opens the post's detail by its id.
                        DynamicsInfoAct.actionStart(getActivity(), bean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The util calls back with the page and page size it wants for both refresh and load-more.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int nextPage, int pageSize) {
                requestTopicPage(nextPage, pageSize);
            }
        });
    }

    private void requestTopicPage(int nextPage, int pageSize) {
        // Passing the signed-in user's id limits the page to this user's own posts.
        circleOfFriendsUtil.requestTopicPageOnes(nextPage, pageSize, UserData.getInstance().getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                // Same default cover as the friend's album.
                imgUrl = jsonObject.optString("wallImg");
                // The "null" check covers org.json's optString, which returns the text "null" for
                // a JSON null; both cases fall back to the default cover path.
                if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {
                    imgUrl = "/upload/moren.png";
                }
                GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
                // The spinner is stopped first, then the "page" object is parsed as MyTopicBean
                // rows into the shared list.
                xpRefreshLoadUtil.stopRefreshLoad();
                xpRefreshLoadUtil.refreshListData(jsonObject.optJSONObject("page"), MyTopicBean.class);
            }

            @Override
            public void error(Object msg) {
                super.error(msg);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * Opens SetBgAct with the current cover URL, which is null if no page has loaded yet.
     */
    @OnClick(R.id.iv_bg)
    public void onViewClicked(View view) {
        SetBgAct.actionStart(getActivity(), imgUrl);
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Likes, comments and deletes made here or in the detail page: reload the posts.
        if (event.getId() == MessageEvent.CLICK_ZAN || event.getId() == MessageEvent.REFRESH_COMMENT_NUM
                || event.getId() == MessageEvent.DELETE_TOPIC) {
            xpRefreshLoadUtil.reloadListData();
        }
        if (event.getId() == MessageEvent.ALTER_BG) {
            // ALTER_BG carries the new cover URL as the first message element; it replaces imgUrl
            // so the next cover tap passes the new value.
            imgUrl = (String) event.getMessage()[0];
            GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
        }
    }
}
