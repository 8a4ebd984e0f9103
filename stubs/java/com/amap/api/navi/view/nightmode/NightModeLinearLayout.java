// Stand-in for AMap's navi SDK (a host program not here): a LinearLayout that keeps the day/night mode it was given.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NightModeLinearLayout extends LinearLayout implements NightMode {
    private boolean night;

    public NightModeLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void processNightMode(boolean isNight) { night = isNight; }

    public boolean isNightMode() { return night; }
}
