// Stand-in for AMap's map SDK (a renderer that cannot run here): the points and look of a line; nothing is drawn.
package com.amap.api.maps.model;

public final class PolylineOptions {
    /**
     * Ignores points, width and colour; AMap keeps them.
     */
    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }

    public PolylineOptions width(float width) { return this; }

    public PolylineOptions color(int color) { return this; }
}
