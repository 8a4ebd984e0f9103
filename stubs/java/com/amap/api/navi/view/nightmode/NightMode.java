// Stand-in for AMap's navi SDK (a host program not here): a view that follows the day/night mode.
package com.amap.api.navi.view.nightmode;

public interface NightMode {
    void processNightMode(boolean isNight);
}
