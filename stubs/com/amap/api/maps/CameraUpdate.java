// Stands in for AMap's com.amap.api.maps.CameraUpdate (3D map SDK): a change of the map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    private final float zoomDelta;

    CameraUpdate(float zoomDelta) {
        this.zoomDelta = zoomDelta;
    }

    /**
     * The camera after this change; AMap keeps the zoom in its range.
     */
    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(current.target, current.zoom + zoomDelta);
    }
}
