// Stands in for AMap's com.amap.api.maps.model.MyLocationStyle (3D map SDK): how the my-location dot behaves.
package com.amap.api.maps.model;

import android.graphics.Color;

public final class MyLocationStyle {
    /** Only shows the dot; the camera stays. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Moves the camera to the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Moves the camera to every new fix. */
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private long interval = 2000;
    private int strokeColor = Color.argb(180, 3, 145, 255);
    private int radiusFillColor = Color.argb(100, 0, 0, 180);
    private int myLocationType = 4;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    /**
     * 0 shows the dot only, 1 moves the camera to the first fix, 2 and above follow every new fix.
     */
    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
