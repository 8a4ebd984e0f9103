// Stand-in for AMap's navi SDK (a host program not here): its route screen, of which only the mute flag is read.
package com.amap.api.navi;

import android.app.Activity;

public class AmapRouteActivity extends Activity {
    public static boolean isMuteMode;
}
