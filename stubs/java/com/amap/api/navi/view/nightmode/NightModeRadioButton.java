// Stand-in for AMap's navi SDK (a host program not here): a RadioButton that keeps the day/night mode it was given.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class NightModeRadioButton extends RadioButton implements NightMode {
    private boolean night;

    public NightModeRadioButton(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void processNightMode(boolean isNight) { night = isNight; }

    public boolean isNightMode() { return night; }
}
