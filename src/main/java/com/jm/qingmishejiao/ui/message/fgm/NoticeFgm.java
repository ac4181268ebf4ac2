package com.jm.qingmishejiao.ui.message.fgm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.DynamicNoticeBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.message.act.SystemNoticeAct;
import com.jm.qingmishejiao.ui.message.act.SystemPushAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.util.MsgUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NoticeFgm extends MyTitleBarFragment {
    @BindView(R.id.v_notice)
    View vNotice;
    @BindView(R.id.v_push)
    View vPush;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.rv_notic)
    RecyclerView rvNotic;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseRecyclerAdapter<DynamicNoticeBean> adapter;
    private XPRefreshLoadUtil<DynamicNoticeBean> xpRefreshLoadUtil;
    MsgUtil msgUtil;
    Unbinder unbinder;
    private List<DynamicNoticeBean> list = new ArrayList<>();

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        msgUtil = new MsgUtil(getContext());
        initRecyclerView();
        initNoticeNewMsg();
    }

    private void initNoticeNewMsg() {
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
        if ((Boolean) sharedPreferencesTool.getParam("notice",false)){
            vNotice.setVisibility(View.VISIBLE);
        }else {
            vNotice.setVisibility(View.GONE);
        }

        if ((Boolean) sharedPreferencesTool.getParam("push",false)){
            vPush.setVisibility(View.VISIBLE);
        }else {
            vPush.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), rvNotic)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<DynamicNoticeBean>(getContext(), R.layout.item_notice, list) {
            @Override
            public void convert(final ViewHolder holder, final DynamicNoticeBean dynamicNoticeBean, final int position) {
                Glide.with(getContext()).asBitmap().load(dynamicNoticeBean.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.rc_default_portrait).error(R.drawable.rc_default_portrait).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("xxxxxxxxx", "onLoadFailed: ++++++"+position);
                         return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ((ImageView)holder.getView(R.id.iv_head)).setImageResource(0);
                        Log.e("xxxxxxxxx", "onResourceReady: " +position);
                        return false;
                    }
                }).into((ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, dynamicNoticeBean.getNick());
                if (dynamicNoticeBean.getIsRead()==0){
                    holder.getView(R.id.v_unread).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.v_unread).setVisibility(View.GONE);
                }

                if (dynamicNoticeBean.getType()==0){
                    holder.setText(R.id.tv_zan, "点赞了你的动态");
                    holder.getView(R.id.tv_comment).setVisibility(View.GONE);
                }else {
                    holder.setText(R.id.tv_zan,"评论了你的动态");
                    holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_comment, dynamicNoticeBean.getMessage());
                }
                holder.setText(R.id.tv_time, getDynaimcTime(dynamicNoticeBean.getCreateTime()));
                ImageView imageView = holder.getView(R.id.iv_content);
                if (dynamicNoticeBean.getImage()!=null){
                    GlideUtil.loadImage(getContext(), dynamicNoticeBean.getImage(), imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else {
                    imageView.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_content, dynamicNoticeBean.getContent());
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getContext(), dynamicNoticeBean.getUserId());
                    }
                });
                holder.getView(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DynamicsInfoAct.actionStart(getContext(), dynamicNoticeBean.getTopicId());
                        dynamicNoticeBean.setIsRead(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvNotic.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                msgUtil.requestTopicMsgs(page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        xpRefreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), DynamicNoticeBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object response) {
                        super.error(response);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_notice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initNetLink() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_notice, R.id.ll_push})
    public void onViewClicked(View view) {
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
        switch (view.getId()) {
            case R.id.ll_notice:
                sharedPreferencesTool.setParam("notice", false);
                postEvent(MessageEvent.SYSTEM_NOTICE);
                SystemNoticeAct.actionStart(getContext());
                break;
            case R.id.ll_push:
                sharedPreferencesTool.setParam("push", false);
                postEvent(MessageEvent.SYSTEM_PUSH);
                SystemPushAct.actionStart(getContext());
                break;
        }
    }

    
    public static String getDynaimcTime(String createTime){
        if (createTime == null){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        String sysTime = sdf.format(now);
        Date createDate = null;
        try {
            createDate = sdf.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (createDate == null){
            return null;
        }
        long time = (now.getTime() - createDate.getTime())/1000;
        if (time<=60*60){
            return time/60+"分钟前";
        }else if (time<=60*60*24){
            return time/60/60+"小时前";
        }else {
            String sysDate = sysTime.substring(0,5);
            String createTimeDate = createTime.substring(0,5);
            if (createTimeDate.equals(sysDate)){
                return createTime.substring(5);
            }else{
                return createTime;
            }
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.SYSTEM_NOTICE){
            SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
            if ((Boolean) sharedPreferencesTool.getParam("notice",false)){
                vNotice.setVisibility(View.VISIBLE);
            }else {
                vNotice.setVisibility(View.GONE);
            }
        }else if (event.getId() == MessageEvent.SYSTEM_PUSH){
            SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "party");
            if ((Boolean) sharedPreferencesTool.getParam("push",false)){
                vPush.setVisibility(View.VISIBLE);
            }else {
                vPush.setVisibility(View.GONE);
            }
        }
    }
}
