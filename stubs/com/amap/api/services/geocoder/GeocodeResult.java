// Stands in for AMap's com.amap.api.services.geocoder.GeocodeResult (search SDK): a forward geocode's answer.
package com.amap.api.services.geocoder;

/**
 * Only named by OnGeocodeSearchListener; no forward geocode is asked for, so none is made.
 */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
