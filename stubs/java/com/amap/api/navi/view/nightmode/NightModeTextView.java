// Stand-in for AMap's navi SDK (a host program not here): a TextView that keeps the day/night mode it was given.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NightModeTextView extends TextView implements NightMode {
    private boolean night;

    public NightModeTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void processNightMode(boolean isNight) { night = isNight; }

    public boolean isNightMode() { return night; }
}
