/*
 * Wraps an AMap instance to show the user's location, place avatar markers for a list of MeetBean,
 * and run reverse geocode and POI searches around a point. The constructor sets up the location
 * display and installs a camera listener. From then on, each camera change starts both searches
 * for the camera's centre with a 3000 metre radius. Results arrive asynchronously and go to the
 * single OnLocationSearchListener, if one is set. The remaining methods toggle map UI controls and
 * change the zoom.
 */
package com.jm.qingmishejiao.ui.meet.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jm.api.util.PermissionTools;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class MapUitl extends XPBaseUtil {

    Context context;
    AMap aMap;
    MyLocationStyle myLocationStyle;
    /**
     * Single receiver for both kinds of search result; it may stay null, in which case successful
     * results are dropped.
     */
    OnLocationSearchListener locationSearchListener;

    /**
     * aMap must be non-null, because initLocation uses it at once.
     */
    public MapUitl(Context context, AMap aMap) {
        super(context);
        this.context = context;
        this.aMap = aMap;
        initLocation();
    }

    private void initLocation() {
        myLocationStyle = new MyLocationStyle();
        // Location updates every 5000 ms; the transparent stroke and fill hide the accuracy circle
        // around the location dot.
        myLocationStyle.interval(5000);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(2);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // Each camera move re-runs the reverse geocode and the nearby POI search
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // onCameraChange fires during a move, not only at its end, so one drag can start
                // many pairs of async searches whose results may arrive out of order.
                poiSearch(cameraPosition.target.longitude, cameraPosition.target.latitude, 3000);
                doSearchQuery("", "", cameraPosition.target.longitude, cameraPosition.target.latitude, 3000);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

        // Asks for fine location; only a grant sets showMyLocation on the style, and a denial
        // changes nothing.
        new PermissionTools(getContext()).requestPermission(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                myLocationStyle.showMyLocation(true);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void setMyLocationButtonEnable(boolean enable) {
        aMap.getUiSettings().setMyLocationButtonEnabled(enable);
    }

    public void setZoomControlsEnable(boolean enable) {
        aMap.getUiSettings().setZoomControlsEnabled(enable);
    }

    /**
     * zoomBy is relative to the current zoom: 1 zooms in one level and -1 zooms out one, so
     * repeated calls add up.
     */
    public void setmoveCamera(float size) {
        aMap.moveCamera(CameraUpdateFactory.zoomBy(size));
    }

    /**
     * Builds the icon from an inflated item_custom_icon view that holds the avatar and title; the
     * marker must already exist, so the Glide callback can later replace its icon.
     */
    private BitmapDescriptor getCustomIcon(String url, String title, final Marker marker) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_custom_icon, null);
        final ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
        TextView tv_act = (TextView) view.findViewById(R.id.tv_act);
        GlideUtil.loadImage(getContext(), url, iv_head);
        tv_act.setText(title);
        // The icon is drawn now, before the avatar is downloaded, and drawn again for the marker
        // once the avatar is there.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap avatar, Transition<? super Bitmap> transition) {
                iv_head.setImageBitmap(avatar);
                marker.setIcon(BitmapDescriptorFactory.fromView(view));
            }
        });
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * A null list returns early and leaves the existing markers on the map; null entries in the
     * list are skipped.
     */
    public void showMarker(List<MeetBean> data) {
        if (data == null) {
            return;
        }
        // clear(true) removes the previous overlays but keeps the my-location layer, so each call
        // replaces the whole marker set.
        aMap.clear(true);
        for (MeetBean meetBean : data) {
            if (meetBean != null) {
                LatLng latLng = new LatLng(meetBean.getLatitude(), meetBean.getLongitude());
                MarkerOptions markerOption = new MarkerOptions().position(latLng).setFlat(true);
                Marker marker = aMap.addMarker(markerOption);
                // Attaching the bean lets code that reads the marker, such as a click handler, get
                // back the MeetBean it shows.
                marker.setObject(meetBean);
                marker.setIcon(getCustomIcon(meetBean.getAvatar(), meetBean.getGenre(), marker));
            }
        }
    }

    /**
     * Starts an async POI search for keyWord in city, limited to a circle of rang metres around
     * lat and lon; the camera listener passes empty strings, so it asks for any POI near the
     * centre.
     */
    public void doSearchQuery(String keyWord, String city, double lon, double lat, int rang) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        // Requests only the first page, at most 15 items; no later page is fetched here.
        query.setPageSize(15);
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        // LatLonPoint takes latitude first, the reverse of this method's lon, lat parameter order.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), rang));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only rCode 1000 counts as success; any other code shows a toast, even when no
                // listener is set.
                if (rCode == 1000) {
                    if (locationSearchListener != null) {
                        locationSearchListener.poiSearchResult(poiResult, rCode);
                    }
                } else {
                    showToast("搜索失败，请检查定位");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * One flag drives both the indoor map and the scale control.
     */
    public void showIndoor(boolean indoor) {
        aMap.showIndoorMap(indoor);
        aMap.getUiSettings().setScaleControlsEnabled(indoor);
    }

    /**
     * Runs a reverse geocode despite its name: it asks for the address at the point within range
     * metres, with coordinates in AMap's own "autonavi" system.
     */
    private void poiSearch(double lon, double lat, int range) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, range, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult registeredNo, int rCode) {
                // Failures are silent here, unlike in the POI search.
                if (1000 == rCode) {
                    RegeocodeAddress registeredNoAddress = registeredNo.getRegeocodeAddress();
                    if (locationSearchListener != null){
                        locationSearchListener.searchResult(registeredNoAddress, rCode);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * searchResult receives the reverse geocode address and poiSearchResult the POI page, and each
     * is called only for rCode 1000.
     */
    public interface OnLocationSearchListener {
        void searchResult(RegeocodeAddress registeredNoAddress, int rCode);

        void poiSearchResult(PoiResult poiResult, int rCode);
    }


    /**
     * Replaces any earlier listener; passing null stops results from being delivered.
     */
    public void setOnLocationSearchListener(MapUitl.OnLocationSearchListener locationSearchListener) {
        this.locationSearchListener = locationSearchListener;
    }
}
