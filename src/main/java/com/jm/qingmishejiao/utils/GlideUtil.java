/*
 * Static helpers that load images into ImageViews with Glide, varying the placeholder and error
 * drawables, the caching and the transformations. Every view-loading method casts the context to
 * Activity and skips the load when that activity is finishing, so the context passed in must be an
 * Activity. The loadImageAppUrl and loadImageAppUrlGroup variants run the source through
 * BaseCloudApi.getFileUrl first. loadImageAppUrlBG and the loadImage variants load the source as
 * given.
 */
package com.jm.qingmishejiao.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.http.api.BaseCloudApi;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 加载图片
 */
public class GlideUtil {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private GlideUtil() {
    }

    /**
     * Loads the source into Glide's cache without a target view, so a later load of the same
     * source can come from cache. This is the only method that does no Activity cast.
     */
    public static void loadImage(Context context, Object source) {
        Glide.with(context).load(source).preload();
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, Object source, ImageView imageView) {
        // Decodes as a Bitmap, so an animated source shows only a still frame. The default
        // portrait is shown both while loading and on failure.
        if (!(((Activity) context).isFinishing())) {
            Glide.with(context).asBitmap().load(source).dontAnimate()
                    .placeholder(R.drawable.rc_default_portrait)
                    .error(R.drawable.rc_default_portrait)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, Object source, ImageView imageView, BlurTransformation blurTransformation, CenterCrop centerCrop) {
        if (!(((Activity) context).isFinishing())) {
            // Center-crop runs before the blur, because Glide applies transformations in the order
            // given, so the blur covers the already cropped image.
            Glide.with(context).load(source).dontAnimate().dontAnimate()
                    .transform(centerCrop, blurTransformation)
                    .placeholder(R.drawable.rc_default_portrait)
                    .error(R.drawable.rc_default_portrait)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImageAppUrl(Context context, String source, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // Skipping both memory and disk cache makes every call fetch the image again, so a
            // changed image at the same address shows at once.
            Glide.with(context).load(BaseCloudApi.getFileUrl(source)).dontAnimate()
                    .placeholder(R.drawable.rc_default_portrait)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//解决缓存
                    .error(R.drawable.rc_default_portrait)
                    .into(imageView);
        }
    }

    public static void loadImageAppUrl(Context context, String source, ImageView imageView, BlurTransformation blurTransformation, CenterCrop centerCrop) {
        if (!(((Activity) context).isFinishing())) {
            // Same crop-then-blur order as the blurred loadImage, but on the address from
            // getFileUrl and with normal caching.
            Glide.with(context).load(BaseCloudApi.getFileUrl(source)).dontAnimate()
                    .transform(centerCrop, blurTransformation)
                    .placeholder(R.drawable.rc_default_portrait)
                    .error(R.drawable.rc_default_portrait)
                    .into(imageView);
        }
    }

    public static void loadImageAppUrlGroup(Context context, String source, ImageView imageView) {
        // Same as loadImageAppUrl except for the default drawable and caching: it uses the group
        // portrait default and keeps normal caching.
        if (!(((Activity) context).isFinishing())) {
            Glide.with(context).load(BaseCloudApi.getFileUrl(source)).dontAnimate()
                    .placeholder(R.drawable.rc_default_group_portrait)
                    .error(R.drawable.rc_default_group_portrait)
                    .into(imageView);
        }
    }


    public static void loadImageAppUrlBG(Context context, String source, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // Loads the source directly, without getFileUrl, with the top background drawable as
            // both placeholder and error image.
            Glide.with(context).load(source).dontAnimate()
                    .placeholder(R.drawable.my_top_bg)
                    .error(R.drawable.my_top_bg)
                    .into(imageView);
        }
    }

    public static void loadImageAppUrl(Context context, String source, int placeHolderId, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // The caller's drawable serves as both placeholder and error image.
            Glide.with(context).load(BaseCloudApi.getFileUrl(source)).dontAnimate()
                    .placeholder(placeHolderId)
                    .error(placeHolderId)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, Object source, int placeHolderId, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // Only a placeholder is set; no error drawable is given.
            Glide.with(context).load(source).dontAnimate()
                    .placeholder(placeHolderId)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, Object source, int placeHolderId, int errorId, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // As in loadImageAppUrl, caching is off, so every call fetches the image again.
            Glide.with(context).load(source).dontAnimate()
                    .placeholder(placeHolderId)
                    .error(errorId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//解决缓存
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     */
    public static void loadImage(Context context, Object source, CornersTransform cornersTransform, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // No placeholder or error drawable is set. The image is center-cropped first, and then
            // the corner transformation is applied to the cropped result.
            Glide.with(context).load(source).dontAnimate()
                    .transform(new CenterCrop(), cornersTransform)
                    .into(imageView);
        }
    }

    /**
     * 自定义背景，加载圆角图片
     */
    public static void loadImage(Context context, Object source, int placeHolderId, CornersTransform cornersTransform, ImageView imageView) {
        if (!(((Activity) context).isFinishing())) {
            // Same crop-then-corner order as the method above, with the caller's placeholder
            // added.
            Glide.with(context).load(source).dontAnimate()
                    .placeholder(placeHolderId)
                    .transform(new CenterCrop(), cornersTransform)
                    .into(imageView);
        }
    }

    /**
     * 自定义背景，加载圆角图片
     */
    public static void loadImage(Context context, Object source, int placeHolderId, int errorId, CornersTransform cornersTransform, ImageView imageView) {
        // Same crop-then-corner order, with separate placeholder and error drawables from the
        // caller.
        if (!(((Activity) context).isFinishing())) {
            Glide.with(context).load(source).dontAnimate()
                    .placeholder(placeHolderId)
                    .error(errorId)
                    .transform(new CenterCrop(), cornersTransform)
                    .into(imageView);
        }
    }
}
