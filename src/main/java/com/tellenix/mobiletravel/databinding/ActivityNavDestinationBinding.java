/*
 * Abstract binding for the nav destination screen, with no view fields, only the base constructor
 * call.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNavDestinationBinding extends ViewDataBinding {
    protected ActivityNavDestinationBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
