package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocationSearchBinding extends ViewDataBinding {
    @NonNull public final EditText editLocation;
    @NonNull public final ImageView clear;
    @NonNull public final ImageView imageRight;
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout llHistory;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView recyclerViewHistory;
    @NonNull public final TextView textViewFirst;
    @NonNull public final TextView textViewSecond;

    protected ActivityLocationSearchBinding(Object bindingComponent, View root_, int localFieldCount,
            EditText editLocation, ImageView clear, ImageView imageRight, IncludeTitleBarBinding toolbar,
            LinearLayout llHistory, RecyclerView recyclerView, RecyclerView recyclerViewHistory, TextView textViewFirst,
            TextView textViewSecond) {
        super(bindingComponent, root_, localFieldCount);
        this.editLocation = editLocation;
        this.clear = clear;
        this.imageRight = imageRight;
        this.toolbar = toolbar;
        this.llHistory = llHistory;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
