// Stands in for AMap's com.amap.api.maps.AMap (3D map SDK): the map state a MapView shows.
package com.amap.api.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the camera, the markers it is given and the my-location dot, and tells the listeners
 * about camera moves and marker clicks. My location comes from the location setting (see
 * AMapLocationClient). Camera callbacks are posted to the main thread, as the SDK's are.
 */
public class AMap {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private final Context context;
    private final MapView mapView;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    // The SDK opens on Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient locationClient;
    private LatLng myLocation;
    private boolean centreOnNextFix;

    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // The stand-in draws no indoor floor plans.
    public void showIndoorMap(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.apply(camera), true);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style != null ? style : new MyLocationStyle();
        if (myLocationEnabled) {
            startLocating();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Turns the my-location dot on or off. On, the map locates at once; types 0 and 1 locate once,
     * higher types again every style interval while the view is resumed. Type 1 and up move the
     * camera to the first fix, type 2 and up also to every fix that moved.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            centreOnNextFix = myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW;
            startLocating();
        } else {
            stopLocating();
            myLocation = null;
            mapView.invalidate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /**
     * Removes every marker; keepMyLocation false also hides the my-location dot until the next fix.
     */
    public void clear(boolean keepMyLocation) {
        markers.clear();
        if (!keepMyLocation) {
            myLocation = null;
        }
        mapView.invalidate();
    }

    /**
     * Stand-in only: the markers the map holds now, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: what a tap on the marker does, also used by MapView's own touch handling.
     * The click listener gets it first; if none consumes it, the map centres on the marker.
     * Returns whether the listener consumed it.
     */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || !markers.contains(marker)) {
            return false;
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        if (marker.getPosition() != null) {
            changeCamera(new CameraPosition(marker.getPosition(), camera.zoom), true);
        }
        return false;
    }

    LatLng getMyLocation() {
        return myLocation;
    }

    /**
     * The my-location button: locate now and centre on the fix.
     */
    void locateNow() {
        if (!myLocationEnabled) {
            myLocationEnabled = true;
        }
        centreOnNextFix = true;
        startLocating();
    }

    void changeCamera(CameraPosition next, final boolean finished) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        mapView.invalidate();
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(moved);
                    if (finished) {
                        onCameraChangeListener.onCameraChangeFinish(moved);
                    }
                }
            }
        });
    }

    void onResume() {
        if (myLocationEnabled) {
            startLocating();
        }
    }

    void onPause() {
        stopLocating();
    }

    void onDestroy() {
        stopLocating();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        markers.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void startLocating() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    onFix(location);
                }
            });
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(myLocationStyle.getMyLocationType() <= MyLocationStyle.LOCATION_TYPE_LOCATE);
        option.setInterval(myLocationStyle.getInterval());
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private void onFix(AMapLocation location) {
        if (!myLocationEnabled || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        LatLng fix = new LatLng(location.getLatitude(), location.getLongitude());
        boolean moved = myLocation == null || !myLocation.equals(fix);
        myLocation = fix;
        mapView.invalidate();
        boolean follow = myLocationStyle.getMyLocationType() >= MyLocationStyle.LOCATION_TYPE_FOLLOW;
        if (centreOnNextFix || (follow && moved)) {
            centreOnNextFix = false;
            changeCamera(new CameraPosition(fix, camera.zoom), true);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
