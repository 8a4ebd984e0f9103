// Stand-in for an internal class of AMap's navi SDK (a host program not here): the one flag RouteStrategyPopup reads.
package com.amap.api.col._3nsl;

public final class y {
    private y() {}

    /** Whether the road-condition row (traffic bar or eagle-eye map) is offered: it is. */
    public static boolean i() { return true; }
}
