/*
 * Shows a two-column grid of videos whose paging is driven by XPRefreshLoadUtil. For each page the
 * util calls httpListRecord, which picks the XPWorldUtil request by type. On success the reply
 * goes to refreshListData and the refresh indicator stops; on error only the indicator stops. The
 * single list field is the adapter's data, the util fills it, and openVideo passes it with derived
 * paging. MY_RELEASE_VIDEO reloads the grid, and MY_DEL_VIDEO drops every row with the deleted
 * video's id.
 */
package com.jm.qingmishejiao.ui.world.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.VideoBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.world.act.VideoDetailsAct;
import com.jm.qingmishejiao.ui.world.util.XPWorldUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * A grid of short videos, paged with pull-to-refresh: the "type" argument 1 lists friends'
 * videos, 2 mine, any other all. A video opens VideoDetailsAct at it, with the pages loaded so far.
 */
public class FriendWorldFgm extends MyTitleBarFragment {

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private int type;
    private XPWorldUtil xpWorldUtil;
    private XPRefreshLoadUtil<VideoBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<VideoBean> adapter;
    /**
     * Final, so the adapter, the refresh util and openVideo all share this one instance.
     */
    private final ArrayList<VideoBean> list = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_friend_world;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The arguments bundle must be present; a missing "type" key reads as 0, which lists all
        // videos.
        type = bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        xpWorldUtil = new XPWorldUtil(getActivity());
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        // size(2) sets the two grid columns.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(2).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<VideoBean>(getActivity(), R.layout.item_friend_world, list) {
            @Override
            public void convert(ViewHolder holder, VideoBean video, final int position) {
                GlideUtil.loadImage(getActivity(), video.getFirstImg(), holder.getView(R.id.iv_cover));
                holder.setText(R.id.tv_content, video.getContent());
                holder.setText(R.id.tv_zan, "赞 " + video.getZanCount());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured when the row was bound.
                        openVideo(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The util gets the list and adapter to fill; the callback below decides which request
        // runs for each page.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                RequestCallBack callBack = new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // Stopping the indicator in both success and error keeps it from staying
                        // on after a failure.
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, VideoBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        // The base error handling still runs before the indicator stops.
                        super.error(result);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                };
                // The util hands its first number on as pageSize and its second as pageNumber.
                if (type == 1) {
                    xpWorldUtil.httpFriendVideoList(pageSize, page, callBack);
                } else if (type == 2) {
                    xpWorldUtil.httpMyVideoList(pageSize, page, callBack);
                } else {
                    xpWorldUtil.httpVideoList(pageSize, page, callBack);
                }
            }
        });
    }

    /**
     * The pages loaded are the rows over the page size, rounded up; a last page that came back
     * full means one more may exist.
     */
    private void openVideo(int position) {
        int pageSize = XPRefreshLoadUtil.PAGE_SIZE;
        // Example with a page size of 10: 25 rows give currentPage 3, and since 25 % 10 is 5,
        // totalPage is also 3. 20 rows give currentPage 2 and totalPage 3, so the detail screen
        // may ask for page 3.
        int currentPage = (list.size() + pageSize - 1) / pageSize;
        int totalPage = list.size() % pageSize == 0 ? currentPage + 1 : currentPage;
        // Types other than 1 and 2 pass 0, which WorldFgm reads as all videos.
        int state = type == 1 ? VideoDetailsAct.FRIEND_VIDEO : type == 2 ? VideoDetailsAct.MY_VIDEO : 0;
        VideoDetailsAct.actionStart(getActivity(), state, list, position, currentPage, pageSize, totalPage);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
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
        // unbinder is set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        if (messageEvent.getId() == MessageEvent.MY_RELEASE_VIDEO) {
            xpRefreshLoadUtil.reloadListData();
        } else if (messageEvent.getId() == MessageEvent.MY_DEL_VIDEO) {
            // The first element of the message must be a boxed Long for this cast, otherwise it
            // throws ClassCastException. The iterator's remove lets the walk drop every row with
            // that id.
            long videoId = (long) messageEvent.getMessage()[0];
            Iterator<VideoBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == videoId) {
                    iterator.remove();
                }
            }
            // A full refresh is used because any number of rows may have been removed.
            adapter.notifyDataSetChanged();
        }
    }
}
