/*
 * Immutable coordinate pair with no setters, so moving a point means building a new instance.
 */
package com.ixbero.shihua.bean;

/**
 * 经纬度（经度在前）
 */
public class LngLat {

    private double longitude;
    private double latitude;

    /**
     * Arguments are both doubles, so swapping them compiles and silently swaps the coordinates.
     */
    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
