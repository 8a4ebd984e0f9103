/*
 * Keeps the destination name text view of one inflated list-item layout as a public field; the
 * subclass locates it in the view tree and hands it to the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddDestinationBinding extends ViewDataBinding {
    @NonNull public final TextView destinationNameText;

    protected ItemAddDestinationBinding(Object bindingComponent, View root_, int localFieldCount,
            TextView destinationNameText) {
        super(bindingComponent, root_, localFieldCount);
        this.destinationNameText = destinationNameText;
    }
}
