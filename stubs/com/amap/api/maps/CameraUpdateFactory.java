// Stands in for AMap's com.amap.api.maps.CameraUpdateFactory (3D map SDK): makes camera changes.
package com.amap.api.maps;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Zooms in by amount levels (out when negative), keeping the centre.
     */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(amount);
    }
}
