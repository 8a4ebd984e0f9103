// Stand-in for AMap's navi SDK (a host program not here): a CheckBox of the day/night views; it has no night look here.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class NightModeCheckBox extends CheckBox implements NightMode {
    public NightModeCheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void processNightMode(boolean isNight) {}
}
