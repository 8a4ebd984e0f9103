/*
 * Holds the cancel, permission and confirm TextViews of dialog_to_set_open as final fields, plus a
 * static inflate factory that returns the concrete binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogToSetOpenBinding extends ViewDataBinding {
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvPermission;
    @NonNull public final TextView tvSure;

    /**
     * The parameter order is tvCancel, tvPermission, tvSure, which differs from the subclass's
     * slot order.
     */
    protected DialogToSetOpenBinding(Object bindingComponent, View root_, int localFieldCount, TextView tvCancel,
            TextView tvPermission, TextView tvSure) {
        super(bindingComponent, root_, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvPermission = tvPermission;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogToSetOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is not attached to any parent, so the caller must place it.
        return ViewDataBinding.<DialogToSetOpenBinding>inflateInternal(inflater, R.layout.dialog_to_set_open, null, false, DataBindingUtil.getDefaultComponent());
    }
}
