/*
 * Shows a list of topics loaded through DynamicUtil.httpTopicList and returns the one the user
 * taps. initNetLink adds the loaded topics to datalist. The adapter draws each row with an image,
 * a name and a check mark on the row at index. A tap posts the tapped ThemeBean on the default
 * EventBus as MY_SELECT_TOPIC and closes the screen. Tapping ll_title closes the screen without a
 * selection.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ThemeBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择话题
 */
public class SelectTopicAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    BaseRecyclerAdapter<ThemeBean> adapter;
    DynamicUtil dynamicUtil;

    List<ThemeBean> datalist = new ArrayList<>();
    /**
     * Position of the tapped row, or -1 before any tap.
     */
    private int index = -1;

    @Override
    public void initViewAndUtil() {
        dynamicUtil = new DynamicUtil(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvTopic).divider(
                getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<ThemeBean>(getActivity(), R.layout.item_select_topic, datalist) {
            @Override
            public void convert(ViewHolder holder, ThemeBean bean, final int position) {
                // Each row loads its image from bean.getUrl() into iv_photo and shows
                // bean.getName(); only the row at index shows iv_yes.
                GlideUtil.loadImage(getActivity(),bean.getUrl(), (ImageView) holder.getView(R.id.iv_photo));
                holder.setText(R.id.tv_content,bean.getName());
                if (index == position) {
                    holder.getView(R.id.iv_yes).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_yes).setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = position;
                        notifyDataSetChanged();
                        // The tapped ThemeBean is posted before finish, so subscribers receive it
                        // as this screen closes.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_SELECT_TOPIC, datalist.get(position)));
                        finish();
                    }
                });
            }
        };
        rvTopic.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        // The first argument is null. The result arrives as an Object that is cast to
        // List<ThemeBean> and added to datalist before the list is redrawn.
        dynamicUtil.httpTopicList(null, new RequestCallBack() {
            @Override
            public void success(Object object) {
                datalist.addAll((List<ThemeBean>) object);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initTitle() {
        // The standard title bar is hidden, and ll_title in this layout serves as the way back
        // through onViewClicked.
        hideTitleBar();
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SelectTopicAct.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_topic;
    }


    @OnClick(R.id.ll_title)
    public void onViewClicked() {
        finish();
    }
}
