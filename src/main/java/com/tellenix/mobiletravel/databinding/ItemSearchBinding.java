/*
 * Holds final references to four views of an item layout, one ShapeTextView and three TextViews. A
 * generated subclass sets them once through the protected constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ItemSearchBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView titleText;

    /**
     * Three parameters share the TextView type, so the subclass must pass the address, distance
     * and title views in exactly this order.
     */
    protected ItemSearchBinding(Object bindingComponent, View root_, int localFieldCount, ShapeTextView confirmButton,
                                TextView addressText, TextView distanceText, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.confirmButton = confirmButton;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.titleText = titleText;
    }
}
