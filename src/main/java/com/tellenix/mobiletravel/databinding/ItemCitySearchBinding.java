/*
 * Holds the single city text view of one city search result item; the generated subclass finds it
 * and passes it in.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCitySearchBinding extends ViewDataBinding {
    @NonNull public final TextView tvCity;

    protected ItemCitySearchBinding(Object bindingComponent, View root_, int localFieldCount, TextView tvCity) {
        super(bindingComponent, root_, localFieldCount);
        this.tvCity = tvCity;
    }
}
