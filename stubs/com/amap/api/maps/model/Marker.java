// Stands in for AMap's com.amap.api.maps.model.Marker (3D map SDK): a marker the map holds.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private final boolean flat;
    private Object object;

    /**
     * Made by AMap.addMarker only. A missing icon becomes the default pin; the icon's bottom
     * centre sits on the position.
     */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        this.flat = options.isFlat();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
