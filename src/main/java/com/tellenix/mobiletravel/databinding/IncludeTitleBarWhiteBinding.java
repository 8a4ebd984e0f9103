package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
    @NonNull public final ImageView b;
    @NonNull public final TextView g;
    @NonNull public final View h;

    protected IncludeTitleBarWhiteBinding(Object bindingComponent, View root_, int localFieldCount, ImageView b,
            TextView g, View h) {
        super(bindingComponent, root_, localFieldCount);
        this.b = b;
        this.g = g;
        this.h = h;
    }
}
