/*
 * Binding for dialog_permission_tips that exposes no child views, only the root. Its static
 * inflate factory builds the concrete subclass for that layout.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
    protected DialogPermissionTipsBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, leaving the caller to place the detached
        // root.
        return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_tips, null, false, DataBindingUtil.getDefaultComponent());
    }
}
