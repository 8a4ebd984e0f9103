// Stand-in for AMap's navi SDK (a host program not here): the kind of navigation.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER, MOTORCYCLE }
