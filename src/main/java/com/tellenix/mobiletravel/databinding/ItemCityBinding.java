/*
 * Exposes the shaped container layout and the city name text of one city list item as fields,
 * filled once in the constructor by the generated subclass that finds them in the inflated root.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull public final ShapeLinearLayout layoutCityContainer;
    @NonNull public final TextView cityNameText;

    protected ItemCityBinding(Object bindingComponent, View root_, int localFieldCount,
            ShapeLinearLayout layoutCityContainer, TextView cityNameText) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutCityContainer = layoutCityContainer;
        this.cityNameText = cityNameText;
    }
}
