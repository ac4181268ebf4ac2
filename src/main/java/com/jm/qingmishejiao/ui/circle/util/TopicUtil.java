/*
 * Fills the media area of a topic item: a single image or an image grid, and a video cover.
 * initChildRecycler chooses the views by image count, sets the grid's column count and opens the
 * picture previewer when a picture is tapped; grid taps first record each on-screen cell's
 * rectangle so the previewer knows where each picture sits. initChildVideo shows the cover and
 * starts the player screen when it is tapped. Each tap builds a new ViewBean list from the URL
 * strings, and the context passed in must be an Activity because the previewer is started from it.
 */
package com.jm.qingmishejiao.ui.circle.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.ViewBean;
import com.jm.qingmishejiao.ui.dynamic.act.MyPlayerActivity;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class TopicUtil {

    /**
     * 加载子列表
     *
     * @param imageList
     */
    public static void initChildRecycler(final Context context, final RecyclerView recyclerView,
                                         final List<String> imageList, final ImageView imageOne) {


        // No images hides both views, exactly one image uses the single ImageView, and two or more
        // use the grid.
        if (imageList == null || imageList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            imageOne.setVisibility(View.GONE);
        } else if (imageList.size() == 1) {
            GlideUtil.loadImage(context, imageList.get(0), imageOne);
            imageOne.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            imageOne.setVisibility(View.GONE);
        }
        //点击跳转
        imageOne.setOnClickListener(new View.OnClickListener() {
            // The single image opens the preview at index 0 with no bounds computed, since no
            // layout manager is involved.
            @Override
            public void onClick(View v) {
                List<ViewBean> photoList = requestPhotoList(imageList);
                TopicUtil.initPhotoClick(context, photoList, 0, null);
            }
        });


        // Three columns normally; exactly four images use two, giving a 2 by 2 block instead of a
        // row of three plus one.
        int colum = 3;
        if (imageList != null && imageList.size() == 4) {
            colum = 2;
        }

        // 3 dp of spacing between cells, converted to pixels for this device.
        int dipSize = PixelsTools.dip2Px(context, 3);
        // Scrolling is turned off, and the manager is kept so computeBoundsBackward can look up
        // the cells it lays out.
        final GridLayoutManager gridLayoutManager = new LayoutManagerTool.Builder(context, recyclerView)
                .canScroll(false)
                .space(dipSize)
                .size(colum)
                .build().gridLayoutMgr();

        // The adapter is attached in every case with the same list, even when the grid is hidden.
        recyclerView.setAdapter(new BaseRecyclerAdapter<String>(context, R.layout.item_image,
                imageList) {

            @Override
            public void convert(ViewHolder holder, final String thumb, final int position) {
                ImageView imageView = holder.getView(R.id.iv_photo);
                GlideUtil.loadImage(context, thumb, imageView);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A fresh list per tap, so bounds set here never carry over to another
                        // tap.
                        List<ViewBean> photoList = requestPhotoList(imageList);
                        computeBoundsBackward(gridLayoutManager, photoList);
                        initPhotoClick(context, photoList, position, recyclerView);
                    }
                });
            }
        });

    }


    /**
     * Gives each ViewBean from the first visible position to the end of the list the global
     * rectangle of its picture view. Items whose view is not laid out get an empty Rect, and items
     * before the first visible position are left untouched. With five pictures all on screen,
     * positions 0 to 4 each get their own cell's rectangle.
     */
    private static void computeBoundsBackward(GridLayoutManager layoutManager, List<ViewBean> list) {

        for (int i = layoutManager.findFirstVisibleItemPosition(); i < list.size(); i++) {
            View itemView = layoutManager.findViewByPosition(i);

            Rect bounds = new Rect();

            if (itemView != null) {
                ImageView photoIv = (ImageView) itemView.findViewById(R.id.iv_photo);
                photoIv.getGlobalVisibleRect(bounds);
            }

            list.get(i).setBounds(bounds);

        }
    }

    /**
     * 初始化大图
     *
     * @param photoList
     * @param current
     */
    private static void initPhotoClick(Context context, List<ViewBean> photoList, int current, RecyclerView recyclerView) {
        // The cast requires an Activity context; any other Context throws ClassCastException. The
        // preview starts at current with a dot indicator, single fling enabled and dragging off.
        GPreviewBuilder.from((Activity) context)
                .setData(photoList)
                .setCurrentIndex(current)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * Wraps each URL in a ViewBean in the same order, so grid positions match preview indexes.
     */
    private static List<ViewBean> requestPhotoList(List<String> imgList) {

        List<ViewBean> list = new ArrayList<>();

        for (String str : imgList) {
            list.add(new ViewBean(str));

        }

        return list;
    }

    public static void initChildVideo(final Context context, ImageView imageView, FrameLayout videoView, String videoUrl, String coverImgUrl) {
        // Without a URL only the container is hidden; the cover view's image and click listener
        // are left as they were.
        if (TextUtils.isEmpty(videoUrl)) {
            videoView.setVisibility(View.GONE);
        } else {

            // One-element arrays let the anonymous target write the size, since captured locals
            // must be effectively final.
            final int[] videoWidth = new int[1];
            final int[] videoHeight = new int[1];

            videoView.setVisibility(View.VISIBLE);
            // Shows the cover at its original size, scaled with fitCenter into the view.
            Glide.with(context).load(coverImgUrl).override(Target.SIZE_ORIGINAL).fitCenter().into(imageView);
            // This load only reads the bitmap's width and height. Its target is not bound to the
            // view, so it does not set the bitmap on the view.
            Glide.with(context).asBitmap().load(coverImgUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        videoWidth[0] = resource.getWidth();
                        videoHeight[0] = resource.getHeight();
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both URLs are captured as effectively final parameters and handed to the
                    // player screen.
                    MyPlayerActivity.actionStart(context, videoUrl, coverImgUrl);
                }
            });
        }
    }

}
