// Stands in for AMap's com.amap.api.services.geocoder.GeocodeSearch (search SDK): reverse geocodes from the location setting.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

/**
 * The only place known here is the one the location setting names (see AMapLocationClient).
 * A point on it gets the setting's address; any other point gets that address with the direction
 * and distance to the point, e.g. "北京市东城区东长安街东北150米". Province, city and district are
 * the setting's.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMETER = 1901;

    private static final double METRES_PER_DEGREE = 111320;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The answer is posted to the main thread and goes to the listener set by then.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = getFromLocation(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (address == null) {
                    listener.onRegeocodeSearched(null, CODE_INVALID_PARAMETER);
                } else {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * Answers at once; null when the query has no point or the location setting is not usable.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        if (query == null || query.getPoint() == null) {
            return null;
        }
        AMapLocation place = new AMapLocationClient(context).getLastKnownLocation();
        if (place.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return null;
        }
        LatLonPoint point = query.getPoint();
        double north = (point.getLatitude() - place.getLatitude()) * METRES_PER_DEGREE;
        double east = (point.getLongitude() - place.getLongitude()) * METRES_PER_DEGREE
                * Math.cos(Math.toRadians(place.getLatitude()));
        long metres = Math.round(Math.hypot(north, east));
        String formatAddress = place.getAddress();
        // Within 10 m (a fix's usual accuracy) the point is the place itself.
        if (metres >= 10) {
            double bearing = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
            formatAddress += DIRECTIONS[(int) Math.round(bearing / 45) % 8] + metres + "米";
        }
        return new RegeocodeAddress(formatAddress, place.getProvince(), place.getCity(), place.getDistrict());
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
