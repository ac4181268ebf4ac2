// Stands in for AMap's com.amap.api.services.poisearch.PoiSearch (search SDK): answers from the query around its centre.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;

/**
 * No place database can be had, so a search makes one page of places around its centre (the
 * bound's, else the location setting's) within the bound's radius (else 5000 m), nearest first,
 * spread over the eight directions. A keyword search names them after the keyword with where
 * they lie, e.g. "咖啡(东长安街东北150米)"; a search without keyword names them by where they lie,
 * e.g. "东长安街东北150米". Province, city and district come from the reverse geocode of each place.
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;
    private static final int CITY_RADIUS = 5000;
    private static final double METRES_PER_DEGREE = 111320;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The answer is posted to the main thread and goes to the listener set by then.
     */
    public void searchPOIAsyn() {
        final Query asked = query;
        final ArrayList<PoiItem> pois = search(asked);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(asked, pois == null ? new ArrayList<PoiItem>() : pois),
                            pois == null ? CODE_INVALID_PARAMETER : CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * null when the request can't be answered: no query, neither keyword, category nor bound, or
     * an unusable location setting.
     */
    private ArrayList<PoiItem> search(Query asked) {
        if (asked == null) {
            return null;
        }
        String keyword = asked.getQueryString().trim();
        if (keyword.isEmpty()) {
            keyword = asked.getCategory().trim();
        }
        LatLonPoint centre;
        int radius;
        if (bound != null && bound.getCenter() != null) {
            centre = bound.getCenter();
            radius = Math.max(1, bound.getRange());
        } else {
            if (keyword.isEmpty()) {
                return null;
            }
            AMapLocation place = new AMapLocationClient(context).getLastKnownLocation();
            if (place.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return null;
            }
            centre = new LatLonPoint(place.getLatitude(), place.getLongitude());
            radius = CITY_RADIUS;
        }

        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        int pageSize = asked.getPageSize();
        int first = Math.max(0, asked.getPageNum() - 1) * pageSize;
        int last = first + pageSize;
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = first; i < last; i++) {
            // Nearest first: distances step out evenly to the edge of the bound.
            double distance = (double) radius * (i + 1) / (last + 1);
            double bearing = Math.toRadians((i % 8) * 45 + (i / 8 % 2) * 22.5);
            double north = distance * Math.cos(bearing);
            double east = distance * Math.sin(bearing);
            double latitude = centre.getLatitude() + north / METRES_PER_DEGREE;
            double longitude = centre.getLongitude()
                    + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.getLatitude())));
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            RegeocodeAddress address = geocodeSearch.getFromLocation(new RegeocodeQuery(point, 0, GeocodeSearch.AMAP));
            if (address == null) {
                return null;
            }
            String where = shortAddress(address);
            String title = keyword.isEmpty() ? where : keyword + "(" + where + ")";
            PoiItem item = new PoiItem("P" + (i + 1), point, title, address.getFormatAddress());
            item.setProvinceName(address.getProvince());
            item.setCityName(address.getCity());
            item.setAdName(address.getDistrict());
            pois.add(item);
        }
        return pois;
    }

    /**
     * The address without the province, city and district it starts with, which the list shows
     * apart.
     */
    private static String shortAddress(RegeocodeAddress address) {
        String rest = address.getFormatAddress();
        for (String part : new String[]{address.getProvince(), address.getCity(), address.getDistrict()}) {
            if (!TextUtils.isEmpty(part) && rest.startsWith(part)) {
                rest = rest.substring(part.length());
            }
        }
        return rest.isEmpty() ? address.getFormatAddress() : rest;
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * query is the keyword, ctgr the category, city where to look; any may be empty.
         */
        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Pages count from 1; 0 also means the first page.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /**
         * A circle of radiusInMeters around center.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
