/*
 * Paints the incoming bitmap through a clamped shader as a rounded rectangle into a pooled bitmap
 * of the same size. Glide's memory and disk caches are keyed on the radius, so transforms with
 * different radii are cached apart.
 */
package com.jm.core.common.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners by a radius in pixels.
 */
public class CornersTransform extends BitmapTransformation {

    private static final String ID = "com.jm.core.common.tools.image.CornersTransform";

    private final float radius;

    public CornersTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size and ignores outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is turned on so the area outside the rounded corners stays transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the bitmap's size, so the shader maps source pixels one to one,
        // and CLAMP never needs to extend them.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and the disk cache key all depend only on the radius, so all three must
        // change together if a field is added.
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The key is the ID string's bytes followed by the radius's four float bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
