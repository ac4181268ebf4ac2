// Stands in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (3D map SDK): makes marker icons.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Lays the view out at its wanted size and draws it into a bitmap, as the SDK does. A view
     * that measures to nothing gives a 1x1 bitmap.
     */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    /**
     * The plain red pin used when a marker is given no icon.
     */
    public static BitmapDescriptor defaultMarker() {
        int width = 36;
        int height = 54;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xF0, 0x40, 0x40));
        Path pin = new Path();
        pin.moveTo(width / 2f, height);
        pin.lineTo(width * 0.1f, height * 0.45f);
        pin.lineTo(width * 0.9f, height * 0.45f);
        pin.close();
        canvas.drawPath(pin, paint);
        canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, width / 2f, width / 6f, paint);
        return new BitmapDescriptor(bitmap);
    }
}
