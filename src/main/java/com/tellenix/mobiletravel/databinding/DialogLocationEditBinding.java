package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogLocationEditBinding extends ViewDataBinding {
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final LinearLayout thirdLayout;

    protected DialogLocationEditBinding(Object bindingComponent, View root_, int localFieldCount,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @NonNull
    public static DialogLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLocationEditBinding>inflateInternal(inflater, R.layout.dialog_location_edit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
