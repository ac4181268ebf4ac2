/*
 * Fills list and paging from the arguments in initData. initViewAndUtil then builds the delete
 * dialog, both recyclers and the comment editor. initNetLink either loads page 1 or scrolls to
 * position and starts it after layout. play is the one place that switches the shared playing and
 * position fields, closes the comment panel when the video changes, and asks requestPage for the
 * next page. requestPage updates currentPage and totalPage. commentVideo ties the comment panel,
 * its paging and sendComment together, and the lifecycle methods pause, resume and release
 * playing.
 */
package com.jm.qingmishejiao.ui.world.fgm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.CommentBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.VideoBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.world.act.ReportVideoAct;
import com.jm.qingmishejiao.ui.world.util.XPWorldUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短视频: one video a screen, swiped up and down; the one on screen plays. Arguments (from
 * VideoDetailsAct): type (0 or unset all videos, 1 friends', 2 mine), the videos shown so far
 * (videoBeanList), the one to open at (position) and their paging (nowCurrentPage, nowPageSize,
 * nowTotalPage: the last page known to exist). The next page loads when the last video is
 * reached. Each video can be liked, commented on (its comments can be liked), deleted when it is
 * mine and reported otherwise.
 */
public class WorldFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.edit_comment)
    EditText editComment;
    Unbinder unbinder;

    private XPWorldUtil xpWorldUtil;
    private final List<VideoBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<VideoBean> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * position is the index on screen (at first, the one to open); currentPage and totalPage are
     * the last page loaded and the last one known to exist.
     */
    private int type, position, currentPage, pageSize, totalPage;
    /**
     * True while a page request is out, so repeated scroll events at the last video don't send the
     * same request twice; it is cleared on both success and error.
     */
    private boolean loading;
    /**
     * The player of the video on screen.
     */
    private VideoView playing;

    /**
     * Backs commentAdapter and is filled by commentLoadUtil.
     */
    private final List<CommentBean> comments = new ArrayList<>();
    private BaseRecyclerAdapter<CommentBean> commentAdapter;
    private XPRefreshLoadUtil<CommentBean> commentLoadUtil;
    /**
     * The video whose comments are open.
     */
    private VideoBean commentVideo;

    /**
     * The dialog is built once; delVideo is set by the more button and read when the dialog's
     * right button confirms.
     */
    private PublicHintSelectDialog delDialog;
    private VideoBean delVideo;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_world;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing key reads as 0, which lists all videos.
        type = bundle.getInt("type");
        ArrayList<VideoBean> videoBeanList = bundle.getParcelableArrayList("videoBeanList");
        if (videoBeanList != null) {
            list.addAll(videoBeanList);
        }
        position = bundle.getInt("position");
        // Missing keys read as 0; with an empty list, initNetLink loads page 1 anyway.
        currentPage = bundle.getInt("nowCurrentPage");
        pageSize = bundle.getInt("nowPageSize");
        // A zero or negative size falls back to PAGE_SIZE, so requests and the full-page test in
        // requestPage use a positive size.
        if (pageSize <= 0) {
            pageSize = XPRefreshLoadUtil.PAGE_SIZE;
        }
        // Example: currentPage 2 and totalPage 3 make play request page 3 at the last video; a
        // totalPage of 0 asks for nothing more until a page reply sets it.
        totalPage = bundle.getInt("nowTotalPage");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        xpWorldUtil = new XPWorldUtil(getActivity());
        // Builds everything the later steps use; initNetLink and play rely on adapter and
        // layoutManager being set here.
        initDialog();
        initVideoRecycler();
        initCommentRecycler();
        initEdit();
    }

    @Override
    public void initNetLink() {
        if (list.isEmpty()) {
            requestPage(1);
        } else {
            recyclerView.scrollToPosition(position);
            // Posted so the row is laid out first; before layout, findViewHolderForAdapterPosition
            // returns null and play could not start the player.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    play(position);
                }
            });
        }
    }

    private void initVideoRecycler() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        // Every video fills the screen; a swipe settles on the next one. Without change
        // animations a changed row keeps its views, so the playing video goes on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
        adapter = new BaseRecyclerAdapter<VideoBean>(getActivity(), R.layout.item_world_video, list) {
            @Override
            public void convert(ViewHolder holder, final VideoBean video, int position) {
                VideoView videoView = holder.getView(R.id.video_view);
                // setUrl runs on each bind, so a recycled player takes the URL of its new row.
                videoView.setUrl(video.getVideo());
                // The cover hides once its video plays.
                holder.getView(R.id.iv_cover).setVisibility(videoView == playing ? View.GONE : View.VISIBLE);
                GlideUtil.loadImage(getActivity(), video.getFirstImg(), holder.getView(R.id.iv_cover));
                GlideUtil.loadImage(getActivity(), video.getAvatar(), holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, video.getNick());
                holder.setText(R.id.tv_content, video.getContent());
                // The label shows the like state and the count together, for example "已赞 6".
                holder.setText(R.id.tv_zan, (video.isZan() ? "已赞 " : "赞 ") + video.getZanCount());
                holder.setText(R.id.tv_comment, "评论 " + video.getCommentCount());
                holder.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeVideo(video);
                    }
                });
                holder.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showComments(video);
                    }
                });
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // My own video can be deleted, another's reported.
                        if (video.getAccountId() == UserData.getInstance().getId()) {
                            delVideo = video;
                            delDialog.getDialog().show();
                        } else {
                            ReportVideoAct.actionStart(getActivity(), video.getId());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With the snap helper only one row is fully visible once idle; NO_POSITION
                    // means none is, and then nothing changes.
                    int visible = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (visible != RecyclerView.NO_POSITION) {
                        play(visible);
                    }
                }
            }
        });
    }

    /**
     * Plays the video at index (stopping the one before) and loads the next page at the last one.
     */
    private void play(int index) {
        // Out-of-range indexes, such as a stale one after deletions, are ignored.
        if (index < 0 || index >= list.size()) {
            return;
        }
        // Moving to another video closes its comment panel; deleteVideo sets position to -1 so
        // this also happens after a delete.
        if (index != position) {
            llComment.setVisibility(View.GONE);
        }
        position = index;
        // The holder is null when the row is not laid out; then only position and the paging check
        // run, and the cover stays.
        ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            VideoView videoView = holder.getView(R.id.video_view);
            // The same player is not restarted, for example when an idle event comes without a
            // move.
            if (videoView != playing) {
                if (playing != null) {
                    // Releasing the previous player keeps only the video on screen playing.
                    playing.release();
                }
                playing = videoView;
                videoView.start();
            }
            holder.getView(R.id.iv_cover).setVisibility(View.GONE);
        }
        // Example: 20 videos with currentPage 2 and totalPage 3; reaching index 19 requests page
        // 3.
        if (index == list.size() - 1 && currentPage < totalPage) {
            requestPage(currentPage + 1);
        }
    }

    /**
     * Loads one page of the type's videos: page 1 replaces the list, later pages add to it. A
     * full page means another may follow.
     */
    private void requestPage(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void success(Object result) {
                loading = false;
                List<VideoBean> rows = readVideos((JSONObject) result);
                // Page 1 replaces the list, for example on the first load when no videos were
                // passed in.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(rows);
                currentPage = page;
                // Example with pageSize 10: 10 rows on page 2 set totalPage 3; 4 rows set
                // totalPage 2, and no further pages are asked for.
                totalPage = rows.size() < pageSize ? page : page + 1;
                adapter.notifyDataSetChanged();
                // After a first page, the top video starts once the rows are laid out.
                if (page == 1) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            play(0);
                        }
                    });
                }
            }

            @Override
            public void error(Object result) {
                super.error(result);
                // currentPage is left as it was, so reaching the last video again retries the same
                // page.
                loading = false;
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

    /**
     * The videos of a page reply: the array data.list.
     */
    private static List<VideoBean> readVideos(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // A missing data object or list gives an empty result; on page 1 that empties the screen.
        JSONArray array = data == null ? null : data.optJSONArray("list");
        if (array == null) {
            return new ArrayList<>();
        }
        // The TypeToken gives Gson the element type, so the result is a List of VideoBean.
        return new Gson().fromJson(array.toString(), new TypeToken<List<VideoBean>>() {
        }.getType());
    }

    //点赞 (a toggle: a second like takes it back)
    private void likeVideo(final VideoBean video) {
        xpWorldUtil.httpLikeVideo((int) video.getId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The local state is flipped once the request succeeds, not read from the reply: a
                // video not yet liked with 5 likes becomes liked with 6.
                video.setZan(!video.isZan());
                video.setZanCount(video.getZanCount() + (video.isZan() ? 1 : -1));
                // With the item animator off, the change keeps the row's views, so its video goes
                // on playing.
                adapter.notifyItemChanged(list.indexOf(video));
            }
        });
    }

    private void initDialog() {
        delDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                delDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                delDialog.getDialog().dismiss();
                // Deletes the video chosen by the last tap on a more button.
                deleteVideo(delVideo);
            }
        });
        delDialog.setContent("确定删除此视频吗？");
        delDialog.setLeftContent("取消");
        delDialog.setRightContent("确定");
    }

    /**
     * Takes the deleted video out, tells the lists (MY_DEL_VIDEO with its id) and closes when
     * none is left.
     */
    private void deleteVideo(final VideoBean video) {
        xpWorldUtil.httpDelVideo(video.getId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The index is taken before removal; it is used both for the removal notice and to
                // pick the next video.
                int index = list.indexOf(video);
                list.remove(video);
                adapter.notifyItemRemoved(index);
                // FriendWorldFgm handles this event by removing the rows with this id.
                postEvent(MessageEvent.MY_DEL_VIDEO, video.getId());
                if (list.isEmpty()) {
                    getActivity().finish();
                    return;
                }
                // Example: deleting index 3 of 5 leaves 4 videos, and the one that moved up to
                // index 3 plays; deleting index 4 of 5 plays index 3.
                final int next = Math.min(index, list.size() - 1);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Setting position to -1 makes play treat the next video as a move.
                        position = -1;
                        play(next);
                    }
                });
            }
        });
    }

    private void initCommentRecycler() {
        // This util drives pull-to-refresh and paging on smartRefresh_layout for the comment list
        // only.
        commentLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), rvComment).build().linearLayoutMgr();
        commentAdapter = new BaseRecyclerAdapter<CommentBean>(getActivity(), R.layout.item_world_comment, comments) {
            @Override
            public void convert(ViewHolder holder, final CommentBean comment, int position) {
                GlideUtil.loadImage(getActivity(), comment.getAvatar(), holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, comment.getUserName());
                holder.setText(R.id.tv_content, comment.getContent());
                holder.setText(R.id.tv_time, comment.getCreateTime());
                holder.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server's answer (liked or taken back) is shown.
                        xpWorldUtil.httpLikeVideoComment(comment.getId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                showToast(((JSONObject) result).optString("desc"));
                            }
                        });
                    }
                });
            }
        };
        rvComment.setAdapter(commentAdapter);
    }

    /**
     * Opens the comment list of video at its first page.
     */
    private void showComments(VideoBean video) {
        commentVideo = video;
        // Emptied first, so the previous video's comments are not shown while the new ones load.
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        llComment.setVisibility(View.VISIBLE);
        // The callback reads commentVideo when each page is requested, so its pages are fetched
        // for the video opened last.
        commentLoadUtil.startRefresh(comments, commentAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                // As for the videos, the util's first number goes out as pageSize.
                xpWorldUtil.httpVideoCommentList(commentVideo.getId(), pageSize, page, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        commentLoadUtil.refreshListData((JSONObject) result, CommentBean.class);
                        commentLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        super.error(result);
                        commentLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    private void initEdit() {
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment; other actions are left to the
                // system.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty comment is not sent.
     */
    private void sendComment() {
        String content = EditUtil.getEditString(editComment);
        // commentVideo is null until some video's comments have been opened.
        if (commentVideo == null || content.isEmpty()) {
            return;
        }
        // Kept locally because the panel may switch videos before the reply arrives; the count
        // goes up on this video, and the list reloads only if its panel is still the open one.
        final VideoBean video = commentVideo;
        xpWorldUtil.httpCommentVideo(video.getId(), content, new RequestCallBack() {
            @Override
            public void success(Object result) {
                editComment.setText("");
                video.setCommentCount(video.getCommentCount() + 1);
                adapter.notifyItemChanged(list.indexOf(video));
                if (video == commentVideo) {
                    commentLoadUtil.reloadListData();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_close, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_close:
                // Hiding the panel keeps commentVideo, so a later send still goes to that video.
                llComment.setVisibility(View.GONE);
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment pauses the video on screen, and onResume continues it.
        if (playing != null) {
            playing.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing != null) {
            playing.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playing != null) {
            // Released and cleared when the views go, so a later play does not use a player from
            // the old views.
            playing.release();
            playing = null;
        }
        unbinder.unbind();
    }
}
