package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityLocationSettingBinding extends ViewDataBinding {
    @NonNull public final FrameLayout a;
    @NonNull public final ImageView e;
    @NonNull public final ImageView f;
    @NonNull public final IncludeTitleBarWhiteBinding l;
    @NonNull public final LinearLayout k;
    @NonNull public final ShapeLinearLayout g;
    @NonNull public final ShapeLinearLayout h;
    @NonNull public final ShapeLinearLayout i;
    @NonNull public final TextView j;
    @NonNull public final TextView m;
    @NonNull public final TextView n;

    protected ActivityLocationSettingBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout a,
            ImageView e, ImageView f, IncludeTitleBarWhiteBinding l, LinearLayout k, ShapeLinearLayout g,
            ShapeLinearLayout h, ShapeLinearLayout i, TextView j, TextView m, TextView n) {
        super(bindingComponent, root_, localFieldCount);
        this.a = a;
        this.e = e;
        this.f = f;
        this.l = l;
        this.k = k;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.m = m;
        this.n = n;
    }
}
