/*
 * Sets up process-wide state at start. The app stores itself as a static instance, refreshes the
 * server address, initialises MyRongIMUtil and starts a location request. Each location result
 * overwrites the static longitude, latitude and city, which other code reads directly.
 */
package com.jm.qingmishejiao;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.jm.qingmishejiao.http.api.BaseCloudApi;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;

/**
 * The app: picks the server address first, before any request address is built, and locates
 * the user at start; many requests send that position.
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate and null before it runs.
     */
    private static MyApplication instance;

    /**
     * These stay 0 (and city null) until the first location callback arrives.
     */
    public static double longitude;
    public static double latitude;
    public static String city;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This runs before the IM and location setup below.
        BaseCloudApi.refreshIP(this);
        MyRongIMUtil.getInstance(this).init();
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.setOnLocationListener(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // Each result replaces the previous position and city.
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                city = aMapLocation.getCity();
            }
        });
        locationUtil.startLocation();
    }
}
