/*
 * Shows a friend's photo wall: a header with the friend's display name, avatar and wall
 * background, above a paged list of that friend's posts with like and comment counters. The friend
 * arrives as a FriendBean under the key "friendBean" in the bundle built by actionStart and is
 * read in initData. fillView and requestTopicPage do nothing while friendBean is null, so it has
 * to be read before they run. The refresh helper pulls pages through requestTopicPage, which also
 * sets the background. Like results and comment additions come back as MessageEvents that
 * onEventCallBack applies to the shared list before redrawing the adapter.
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
import butterknife.ButterKnife;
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
import com.jm.qingmishejiao.bean.CommentBean;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.bean.MyTopicBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendPhotoAct extends MyTitleBarActivity {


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
    private FriendBean friendBean;
    private BaseRecyclerAdapter<MyTopicBean> adapter;
    /**
     * Backing list shared by the adapter and the refresh helper; the helper fills it from page
     * responses and onEventCallBack changes its items in place.
     */
    private List<MyTopicBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<MyTopicBean> xpRefreshLoadUtil;
    /**
     * Wall background path from the latest page response, replaced by a default path when the
     * response has none.
     */
    private String imgUrl;

    @Override
    public void initViewAndUtil() {
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initRecyclerView();
        fillView();
    }

    /**
     * Shows the remark when it is non-empty and the nickname otherwise, e.g. an empty remark with
     * a nickname set shows the nickname.
     */
    private void fillView(){
        if(friendBean==null)return;
        if(TextUtils.isEmpty(friendBean.getRemark())){
            tvName.setText(friendBean.getNick());
        }else tvName.setText(friendBean.getRemark());

        GlideUtil.loadImage(getActivity(),friendBean.getAvatar(),ivHead);
    }

    @Override
    protected void initTitle() {
        setTitle(true,getString(R.string.friendphoto_act_title));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key must match the one written in actionStart or friendBean stays null and the
        // screen stays empty.
        friendBean = savedInstanceState.getParcelable("friendBean");

    }

    /**
     * Packs the friend into a bundle under "friendBean" and opens this screen with it.
     */
    public static void actionStart(Context context, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean",friendBean);
        IntentUtil.intentToActivity(context, FriendPhotoAct.class,bundle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; the views stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Nothing is loaded here; the first page request comes from the refresh helper set up in
     * initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }

    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // Linear layout with scrolling turned off in the layout manager.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(false).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MyTopicBean>(getActivity(),R.layout.item_photo_content,list) {
            @Override
            public void convert(ViewHolder holder, final MyTopicBean bean, int position) {
                // Shows only the first 16 characters of the creation time, so createTime must be
                // at least that long.
                holder.setText(R.id.tv_time,bean.getCreateTime().substring(0,16));
                if(TextUtils.isEmpty(bean.getContent())){
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_content,bean.getContent());
                }
                // Both counters are the sizes of the post's like and comment lists, so the items
                // onEventCallBack adds or removes show up on the next redraw.
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_zan),getString(R.string.friendphoto_act_like),bean.getZans().size());
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_comment),getString(R.string.friendphoto_act_comment),bean.getComment().size());
                ImageView ivOneImage = (ImageView)holder.getView(R.id.iv_one_image);
                TopicUtil.initChildVideo(getActivity(),(ImageView) holder.getView(R.id.videoplayer) ,(FrameLayout) holder.getView(R.id.fl_video), bean.getVideo(), bean.getImage());

                holder.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(bean);
                    }
                });

                // The delete label is visible only on posts whose account id equals the logged-in
                // user's id.
                if(bean.getAccountId()== UserData.getInstance().getId()){
                    holder.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                }else holder.getView(R.id.tv_del).setVisibility(View.GONE);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(),bean.getId());
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // Hands the list and adapter to the helper, which calls httpListRecord with the page
        // number and page size to fetch on refresh and load-more.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int nextPage, int pageSize) {
                requestTopicPage(nextPage,pageSize);
            }
        });


    }

    /**
     * Sends the like toggle for the post and broadcasts the result as a CLICK_ZAN event with the
     * post id. onEventCallBack treats a null ZanBean as a removed like.
     */
    private void topicZan(final MyTopicBean bean){
        if(bean == null)return;

        circleOfFriendsUtil.requestTopicZan(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                ZanBean zanBean = (ZanBean)result;
                postEvent(MessageEvent.CLICK_ZAN,zanBean,bean.getId());
            }
        });
    }
    /**
     * Fetches one page of the friend's posts by account id. On success it sets the wall
     * background, stops the refresh indicator and passes the "page" object to the helper, which
     * parses MyTopicBean items into the list. On error it only stops the indicator, so the spinner
     * does not keep running.
     */
    private void requestTopicPage(int nextPage,int pageSize) {
        if(friendBean==null)return;
        circleOfFriendsUtil.requestTopicPageOnes(nextPage, pageSize, friendBean.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                final JSONObject jsonObject = (JSONObject)data;
                imgUrl = jsonObject.optString("wallImg");
                // A missing wall image, or the literal text "null", falls back to the default
                // image path.
                if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {
                    imgUrl = "/upload/moren.png";
                }
                GlideUtil.loadImageAppUrlBG(getActivity(),imgUrl,ivBg);
                xpRefreshLoadUtil.stopRefreshLoad();
                JSONObject data1 = jsonObject.optJSONObject("page");
                xpRefreshLoadUtil.refreshListData(data1, MyTopicBean.class);

            }

            @Override
            public void error(Object msg) {
                super.error(msg);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_photo;
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // CLICK_ZAN carries the ZanBean, or null, at index 0 and the post id at index 1. A
        // non-null bean marks the post liked and appends the like. A null bean marks it unliked
        // and removes the first like whose account id is the current user's.
        if(event.getId()==MessageEvent.CLICK_ZAN){
            ZanBean zanBean = (ZanBean)event.getMessage()[0];
            long topic_id = (long)event.getMessage()[1];
            for(MyTopicBean bean:list){
                if(bean.getId()==topic_id){
                    if(zanBean!=null){
                        bean.setZan(true);
                        bean.getZans().add(zanBean);
                        adapter.notifyDataSetChanged();
                        return;
                    }else {
                        bean.setZan(false);
                        for(ZanBean zanBean1:bean.getZans()){
                            if(zanBean1.getUserInfo().getAccountId()==UserData.getInstance().getId()){
                                // Returning right after the removal keeps the for-each loop from
                                // advancing over a list that has just changed.
                                bean.getZans().remove(zanBean1);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }

                    }
                }
            }

        }
        // REFRESH_COMMENT_NUM carries only the post id; an empty CommentBean is appended so the
        // counter rises by one, e.g. from 3 to 4, without reloading the comments.
        if(event.getId() ==MessageEvent.REFRESH_COMMENT_NUM){
            long topic_id = (long)event.getMessage()[0];
            for(MyTopicBean bean:list){
                if(bean.getId()==topic_id){
                    bean.getComment().add(new CommentBean());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @OnClick({R.id.iv_bg, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                break;

        }
    }
}
