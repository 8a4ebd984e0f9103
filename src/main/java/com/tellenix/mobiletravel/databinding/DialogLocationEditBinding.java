/*
 * Exposes the three LinearLayout rows of the dialog_location_edit layout as final fields and adds
 * a static inflate factory. A concrete subclass finds the views and hands them to the protected
 * constructor, so each field is set once and never changes after construction.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogLocationEditBinding extends ViewDataBinding {
    @NonNull public final LinearLayout layoutCancel;
    @NonNull public final LinearLayout layoutDelete;
    @NonNull public final LinearLayout layoutUpdate;

    protected DialogLocationEditBinding(Object bindingComponent, View root_, int localFieldCount,
            LinearLayout layoutCancel, LinearLayout layoutDelete, LinearLayout layoutUpdate) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutCancel = layoutCancel;
        this.layoutDelete = layoutDelete;
        this.layoutUpdate = layoutUpdate;
    }

    @NonNull
    public static DialogLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach set to false, so the returned binding's root is
        // detached and the caller must place it, for example as a dialog's content view.
        return ViewDataBinding.<DialogLocationEditBinding>inflateInternal(inflater, R.layout.dialog_location_edit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
