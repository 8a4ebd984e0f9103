/*
 * Keeps the background image, the city text and the tv_py text of one hot-city item as public
 * fields, assigned once from the views the generated subclass passes to the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCityHotBinding extends ViewDataBinding {
    @NonNull public final ImageView bgImage;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvPy;

    protected ItemCityHotBinding(Object bindingComponent, View root_, int localFieldCount, ImageView bgImage,
            TextView tvCity, TextView tvPy) {
        super(bindingComponent, root_, localFieldCount);
        this.bgImage = bgImage;
        this.tvCity = tvCity;
        this.tvPy = tvPy;
    }
}
