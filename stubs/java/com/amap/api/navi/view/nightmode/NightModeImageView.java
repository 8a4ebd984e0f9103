// Stand-in for AMap's navi SDK (a host program not here): an ImageView showing its day or its night image.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NightModeImageView extends ImageView implements NightMode {
    private Drawable dayImage, nightImage;

    public NightModeImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDayModeImage(Drawable image) { dayImage = image; }

    public void setNightModeImage(Drawable image) { nightImage = image; }

    @Override public void processNightMode(boolean isNight) {
        Drawable image = isNight ? nightImage : dayImage;
        if (image != null) setImageDrawable(image);
    }
}
