/*
 * Holds the close icon and three LinearLayout rows of dialog_normal_location_edit as final fields,
 * which the protected constructor sets once. A static inflate factory returns the concrete binding
 * for that layout.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogNormalLocationEditBinding extends ViewDataBinding {
    @NonNull public final ImageView imgClose;
    @NonNull public final LinearLayout layoutDelete;
    @NonNull public final LinearLayout layoutUpdate;
    @NonNull public final LinearLayout layoutUpdateTitle;

    /**
     * The parameter order differs from the slot order the subclass uses, so the casts there must
     * match each parameter by meaning, not by position.
     */
    protected DialogNormalLocationEditBinding(Object bindingComponent, View root_, int localFieldCount,
            ImageView imgClose, LinearLayout layoutDelete, LinearLayout layoutUpdate, LinearLayout layoutUpdateTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.imgClose = imgClose;
        this.layoutDelete = layoutDelete;
        this.layoutUpdate = layoutUpdate;
        this.layoutUpdateTitle = layoutUpdateTitle;
    }

    @NonNull
    public static DialogNormalLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must add the returned root to a window or
        // container itself.
        return ViewDataBinding.<DialogNormalLocationEditBinding>inflateInternal(inflater, R.layout.dialog_normal_location_edit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
