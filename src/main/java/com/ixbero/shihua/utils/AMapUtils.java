/*
 * Gives the straight-line distance in metres between two LngLat points using the haversine formula
 * on a sphere with the equatorial radius.
 */
package com.ixbero.shihua.utils;

import com.ixbero.shihua.bean.LngLat;

/**
 * 两个经纬度之间的直线距离
 */
public class AMapUtils {

    private static final double EARTH_RADIUS = 6378137.0;//米

    /**
     * 按球面大圆计算两点距离，单位米
     */
    public static double calculateLineDistance(LngLat start, LngLat end) {
        double lat1 = Math.toRadians(start.getLatitude());
        double lat2 = Math.toRadians(end.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.getLongitude() - start.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Clamping sqrt(h) to 1 keeps asin defined when rounding pushes it just past 1. One degree
        // of latitude comes out at about 111 km.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
