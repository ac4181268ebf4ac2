// Stands in for AMap's com.amap.api.maps.MapView (3D map SDK): a plain view drawing the map's markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * No map tiles can be had, so the map is a plain background. On it the view draws the markers
 * (icon's bottom centre on the position, Web Mercator around the camera), the my-location dot,
 * and the controls UiSettings enables. A tap on a marker clicks it; a drag pans the camera.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LATITUDE = "amap.camera.latitude";
    private static final String KEY_LONGITUDE = "amap.camera.longitude";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final double TILE_SIZE = 256;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final AMap map;
    private final float density;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout controls;
    private final TextView locateButton;
    private final TextView zoomInButton;
    private final TextView zoomOutButton;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(context, this);

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        int margin = Math.round(12 * density);
        params.setMargins(margin, margin, margin, margin);
        addView(controls, params);
        locateButton = addControl("定位", new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.locateNow();
            }
        });
        zoomInButton = addControl("+", new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.moveCamera(CameraUpdateFactory.zoomBy(1));
            }
        });
        zoomOutButton = addControl("-", new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.moveCamera(CameraUpdateFactory.zoomBy(-1));
            }
        });
        updateControls();
    }

    private TextView addControl(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.DKGRAY);
        button.setBackgroundColor(Color.WHITE);
        int size = Math.round(36 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.topMargin = Math.round(4 * density);
        button.setOnClickListener(listener);
        controls.addView(button, params);
        return button;
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Restores the camera onSaveInstanceState kept.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LATITUDE),
                    savedInstanceState.getDouble(KEY_LONGITUDE));
            map.changeCamera(new CameraPosition(target, savedInstanceState.getFloat(KEY_ZOOM)), true);
        }
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LATITUDE, camera.target.latitude);
        outState.putDouble(KEY_LONGITUDE, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    public void onDestroy() {
        map.onDestroy();
        invalidate();
    }

    void updateControls() {
        UiSettings settings = map.getUiSettings();
        locateButton.setVisibility(settings.isMyLocationButtonEnabled() ? VISIBLE : GONE);
        zoomInButton.setVisibility(settings.isZoomControlsEnabled() ? VISIBLE : GONE);
        zoomOutButton.setVisibility(settings.isZoomControlsEnabled() ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));

        List<Marker> markers = map.getMarkers();
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF point = toScreen(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            int left = Math.round(point.x - icon.getWidth() / 2f);
            int top = Math.round(point.y - icon.getHeight());
            // Only the part on the view is drawn.
            Rect onView = new Rect(left, top, left + icon.getWidth(), top + icon.getHeight());
            if (onView.intersect(0, 0, getWidth(), getHeight())) {
                Rect inIcon = new Rect(onView);
                inIcon.offset(-left, -top);
                canvas.drawBitmap(icon.getBitmap(), inIcon, onView, null);
            }
        }

        LatLng myLocation = map.getMyLocation();
        if (myLocation != null && map.getMyLocationStyle().isMyLocationShowing()) {
            PointF point = toScreen(myLocation);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, 8 * density, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(point.x, point.y, 6 * density, paint);
        }

        if (map.getUiSettings().isScaleControlsEnabled()) {
            drawScale(canvas);
        }
    }

    /**
     * A bar of a round length, at most 100dp long, in the bottom left corner.
     */
    private void drawScale(Canvas canvas) {
        CameraPosition camera = map.getCameraPosition();
        double metresPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(camera.target.latitude))
                / worldSize(camera.zoom);
        double maxMetres = 100 * density * metresPerPixel;
        double metres = 1;
        while (metres * 10 <= maxMetres) {
            metres *= 10;
        }
        if (metres * 5 <= maxMetres) {
            metres *= 5;
        } else if (metres * 2 <= maxMetres) {
            metres *= 2;
        }
        float length = (float) (metres / metresPerPixel);
        float left = 12 * density;
        float bottom = getHeight() - 12 * density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(left, bottom, left + length, bottom, paint);
        paint.setTextSize(11 * density);
        String label = metres >= 1000 ? Math.round(metres / 1000) + "公里" : Math.round(metres) + "米";
        canvas.drawText(label, left, bottom - 4 * density, paint);
    }

    /**
     * Only one-finger taps and drags are handled here; the SDK's map view also zooms on pinch and
     * double tap and can rotate and tilt, none of which this stub does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(lastX - x, lastY - y, false);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    panBy(lastX - x, lastY - y, true);
                } else {
                    Marker marker = markerAt(x, y);
                    if (marker != null) {
                        map.performMarkerClick(marker);
                    } else {
                        // A tap that hits no marker goes to the view's own click listener; the SDK
                        // reports map taps through AMap's OnMapClickListener with the tapped
                        // position, which this stub does not offer.
                        performClick();
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    panBy(0, 0, true);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The topmost marker whose icon covers (x, y), or null.
     */
    private Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            PointF point = toScreen(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            float left = point.x - icon.getWidth() / 2f;
            float top = point.y - icon.getHeight();
            if (x >= left && x <= left + icon.getWidth() && y >= top && y <= point.y) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Moves the camera by a drag of (dx, dy) pixels.
     */
    private void panBy(float dx, float dy, boolean finished) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double mx = mercatorX(camera.target.longitude) + dx / world;
        double my = mercatorY(camera.target.latitude) + dy / world;
        double longitude = mx * 360 - 180;
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        latitude = Math.max(-85, Math.min(85, latitude));
        map.changeCamera(new CameraPosition(new LatLng(latitude, longitude), camera.zoom), finished);
    }

    private PointF toScreen(LatLng position) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = (mercatorX(position.longitude) - mercatorX(camera.target.longitude)) * world + getWidth() / 2.0;
        double y = (mercatorY(position.latitude) - mercatorY(camera.target.latitude)) * world + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    private double worldSize(float zoom) {
        return TILE_SIZE * density * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
