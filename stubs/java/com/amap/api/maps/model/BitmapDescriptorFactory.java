// Stand-in for AMap's map SDK (a renderer that cannot run here): makes marker icons.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /**
     * Ignores the id; AMap loads the resource.
     */
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(); }

    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(); }
}
