/*
 * Exposes the text view of the loading dialog's layout so the message view can be reached
 * directly; it is passed once through the protected constructor into a final field.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {
    @NonNull public final TextView textLoading;

    protected LayoutLoadingDialogBinding(Object bindingComponent, View root_, int localFieldCount, TextView textLoading) {
        super(bindingComponent, root_, localFieldCount);
        this.textLoading = textLoading;
    }
}
