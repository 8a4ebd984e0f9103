// Stand-in for AMap's navi SDK (a host program not here): a selectable image whose height follows a width:height ratio.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NightModeRadioImageView extends ImageView implements NightMode {
    private float ratioWidth, ratioHeight;

    public NightModeRadioImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setSelect(boolean select) { setSelected(select); }

    public void setScale(float width, float height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (ratioWidth > 0) setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratioHeight / ratioWidth));
    }

    @Override public void processNightMode(boolean isNight) {}
}
