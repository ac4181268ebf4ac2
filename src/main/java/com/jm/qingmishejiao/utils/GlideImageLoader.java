/*
 * Adapts the banner library's ImageLoader so that banner images load through GlideUtil.
 */
package com.jm.qingmishejiao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * path must be non-null, since its toString() result is the source, and context must be an
     * Activity, because GlideUtil casts it.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        GlideUtil.loadImage(context, path.toString(), imageView);
    }
}
