/*
 * Holds final references to three views of an item layout, one ShapeLinearLayout and two
 * TextViews. A generated subclass assigns them once.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemSearchDestinationBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout goLayout;

    @NonNull
    public final TextView destinationNameText;

    @NonNull
    public final TextView distanceText;

    /**
     * The two TextView parameters are positional, so the subclass must pass the destination name
     * text before the distance text.
     */
    protected ItemSearchDestinationBinding(Object bindingComponent, View root_, int localFieldCount, ShapeLinearLayout goLayout,
                                           TextView destinationNameText, TextView distanceText) {
        super(bindingComponent, root_, localFieldCount);
        this.goLayout = goLayout;
        this.destinationNameText = destinationNameText;
        this.distanceText = distanceText;
    }
}
