// Stand-in for AMap's map SDK (a renderer that cannot run here): a marker icon; nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
