/*
 * Lists topics and lets the user search them. initViewAndUtil creates DynamicUtil, then sets up
 * the search box and the RecyclerView. initNetLink, with a null keyword, and a search action on
 * the keyboard both call httpTopicList and replace the contents of themeBeans, which the adapter
 * displays through item_topic. Tapping a row opens the topic square for that theme's id.
 */
package com.jm.qingmishejiao.ui.dynamic.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.ThemeBean;
import com.jm.qingmishejiao.ui.dynamic.act.TopicSquareAct;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题
 */
public class TopicFgm extends MyTitleBarFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    BaseRecyclerAdapter<ThemeBean> adapter;

    DynamicUtil dynamicUtil;
    List<ThemeBean> themeBeans = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        // Created before initEdit and initRecyclerView, because the search listener calls it.
        dynamicUtil = new DynamicUtil(getContext());
        initEdit();
        initRecyclerView();
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH sends a request, using the current text as the keyword;
                // any other action does nothing.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        dynamicUtil.httpTopicList(EditUtil.getEditString(editSearch), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                // The list is cleared and refilled in place, so themeBeans stays
                                // the same instance that was passed to the adapter.
                                themeBeans.clear();
                                themeBeans.addAll((List) data);
                                adapter.notifyDataSetChanged();
                            }
                        });

                        break;

                }
                // Returns false for every actionId, including search, so the action is reported as
                // not handled.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getContext(), rvTopic).
                divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();
        // Each row shows the theme name and the image loaded by GlideUtil; a click opens
        // TopicSquareAct with the theme id.
        adapter = new BaseRecyclerAdapter<ThemeBean>(getContext(), R.layout.item_topic, themeBeans) {
            @Override
            public void convert(ViewHolder holder, final ThemeBean themeBean, int position) {
                holder.setText(R.id.tv_content, themeBean.getName());
                GlideUtil.loadImage(getContext(),themeBean.getUrl(), (ImageView) holder.getView(R.id.iv_photo));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicSquareAct.actionStart(getContext(), themeBean.getId());
                    }
                });

            }
        };
        rvTopic.setAdapter(adapter);

    }

    @Override
    public void initNetLink() {
        // The initial load passes null as the keyword, while the search path passes the typed
        // text.
        dynamicUtil.httpTopicList(null, new RequestCallBack() {
            @Override
            public void success(Object data) {
                themeBeans.clear();
                themeBeans.addAll((List) data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvTopic and editSearch to the inflated view; the Unbinder is kept so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, rvTopic and editSearch are null and must not be used.
        unbinder.unbind();
    }
}
