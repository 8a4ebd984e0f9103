// Stand-in for AMap's map SDK (a renderer that cannot run here): a line on the map; nothing is drawn.
package com.amap.api.maps.model;

public final class Polyline {}
