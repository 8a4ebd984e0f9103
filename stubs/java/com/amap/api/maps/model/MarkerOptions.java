// Stand-in for AMap's map SDK (a renderer that cannot run here): what a marker shows; only its title is kept.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private String title;

    /**
     * Drops position, snippet and icon; AMap keeps them.
     */
    public MarkerOptions position(LatLng position) { return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public String getTitle() { return title; }
}
