// Stands in for AMap's com.amap.api.location.AMapLocationClientOption (location SDK): how a client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = false;
    private long interval = 2000;
    private boolean needAddress = true;

    /**
     * true gives one fix per startLocation; false keeps locating every interval until stopped.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * false leaves the province, city, district and address of a fix empty.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
