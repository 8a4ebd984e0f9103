// Stand-in for AMap's navi SDK (a host program not here): a LinearLayout of the day/night views; it has no night look here.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NightModeLinearLayout extends LinearLayout implements NightMode {
    public NightModeLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void processNightMode(boolean isNight) {}
}
