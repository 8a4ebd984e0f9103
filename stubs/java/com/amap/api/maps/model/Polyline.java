// Stand-in for AMap's map SDK (a renderer that cannot run here): a line on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public PolylineOptions getOptions() { return options; }

    public List<LatLng> getPoints() { return new ArrayList<>(options.getPoints()); }

    public float getWidth() { return options.getWidth(); }

    public int getColor() { return options.getColor(); }
}
