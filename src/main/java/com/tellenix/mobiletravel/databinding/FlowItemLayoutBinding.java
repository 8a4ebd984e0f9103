/*
 * Binding that exposes only the root view, with no fields and no inflate factory. A subclass
 * constructor is the only way to create one.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FlowItemLayoutBinding extends ViewDataBinding {
    protected FlowItemLayoutBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
