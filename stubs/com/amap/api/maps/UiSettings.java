// Stands in for AMap's com.amap.api.maps.UiSettings (3D map SDK): which controls the map view shows.
package com.amap.api.maps;

/**
 * Only three switches here; the SDK's UiSettings also covers gestures, the compass and the logo.
 */
public final class UiSettings {
    private final MapView mapView;
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled = false;
    private boolean scaleControlsEnabled = false;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        mapView.updateControls();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        mapView.updateControls();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        mapView.updateControls();
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }
}
