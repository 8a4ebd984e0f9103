// Stand-in for AMap's navi SDK (a host program not here): the day/night style of the navi map.
package com.amap.api.navi.enums;

public enum MapStyle {
    AUTO(0), DAY(1), NIGHT(2);

    private final int value;

    MapStyle(int value) { this.value = value; }

    public int getValue() { return value; }
}
