// Stands in for AMap's com.amap.api.location.AMapLocationClient (location SDK): fixes come from a setting.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no device to locate, so the position is a setting: the JVM system properties
 * qm.location.latitude, qm.location.longitude (decimal degrees), qm.location.province,
 * qm.location.city, qm.location.district and qm.location.address (the full address). Unset, they
 * name a point in Beijing; with only the city set, the province defaults to the city and the address
 * to province, city and district. They are read at every fix, so a change shows at the next one.
 * Fixes reach the listener on the main thread, never inside startLocation.
 */
public class AMapLocationClient {
    public static final String KEY_LATITUDE = "qm.location.latitude";
    public static final String KEY_LONGITUDE = "qm.location.longitude";
    public static final String KEY_PROVINCE = "qm.location.province";
    public static final String KEY_CITY = "qm.location.city";
    public static final String KEY_DISTRICT = "qm.location.district";
    public static final String KEY_ADDRESS = "qm.location.address";

    private static final String DEFAULT_LATITUDE = "39.908692";
    private static final String DEFAULT_LONGITUDE = "116.397477";
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_DISTRICT = "东城区";
    private static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readSetting(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) locating; the first fix is posted at once.
     */
    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The position the setting names now, with its address.
     */
    public AMapLocation getLastKnownLocation() {
        return readSetting(true);
    }

    private static AMapLocation readSetting(boolean needAddress) {
        AMapLocation location = new AMapLocation("setting");
        String latitude = System.getProperty(KEY_LATITUDE, DEFAULT_LATITUDE).trim();
        String longitude = System.getProperty(KEY_LONGITUDE, DEFAULT_LONGITUDE).trim();
        try {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            if (lat < -90 || lat > 90 || lon < -180 || lon > 180) {
                throw new NumberFormatException("out of range");
            }
            location.setLatitude(lat);
            location.setLongitude(lon);
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            location.setErrorInfo("定位设置有误: " + KEY_LATITUDE + "=" + latitude + ", " + KEY_LONGITUDE + "=" + longitude);
            return location;
        }
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            boolean ownCity = System.getProperty(KEY_CITY) != null;
            String city = System.getProperty(KEY_CITY, DEFAULT_CITY);
            String province = System.getProperty(KEY_PROVINCE, city);
            String district = System.getProperty(KEY_DISTRICT, ownCity ? "" : DEFAULT_DISTRICT);
            String address = System.getProperty(KEY_ADDRESS,
                    ownCity ? (province.equals(city) ? "" : province) + city + district : DEFAULT_ADDRESS);
            location.setProvince(province);
            location.setCity(city);
            location.setDistrict(district);
            location.setAddress(address);
        }
        return location;
    }
}
