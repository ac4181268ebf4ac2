package com.jm.qingmishejiao.utils.locaiton;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 定位、附近地点搜索和导航
 * startLocation gets one fix; it arrives later on the main thread, so the listener may be set
 * after the call. doSearchQuery runs a place search around a point; trunGDMap hands a point to a
 * map app for navigation.
 */
public class LocationUtil {

    private Context context;
    private AMapLocationClient locationClient;
    private OnLocationListener onLocationListener;

    public LocationUtil(Context context) {
        this.context = context;
    }

    /**
     * 开始定位
     * A failed fix is shown as a toast and not passed on.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation == null) {
                        return;
                    }
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        Toast.makeText(context, "定位失败：" + aMapLocation.getErrorInfo(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onLocationListener != null) {
                        onLocationListener.onLocation(aMapLocation);
                    }
                }
            });
        }
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    /**
     * 搜索地点
     * Page 1 of up to 20 places within range metres of (lat, lon); an empty keyword lists what is
     * nearby. The listener gets the answer and its rCode (1000 is success).
     */
    public void doSearchQuery(String keyWord, String city, double lon, double lat, int range,
                              PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);
        query.setPageNum(1);

        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), range));
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 导航到该位置
     * Opens the point in a map app through a geo: link; without such an app a toast says so.
     */
    public void trunGDMap(double lon, double lat) {
        Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnLocationListener {
        void onLocation(AMapLocation aMapLocation);
    }
}
