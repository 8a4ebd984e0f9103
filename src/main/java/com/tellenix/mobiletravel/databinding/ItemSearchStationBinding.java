/*
 * Holds final references to five views of an item layout: the root LinearLayout, a
 * ShapeLinearLayout, a RecyclerView and two TextViews. A generated subclass passes them to the
 * protected constructor once, and the fields are never reassigned.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemSearchStationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeLinearLayout goLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView lineNameText;

    /**
     * Unlike several sibling bindings, this one exposes the root as rootLayout. The two TextViews
     * come last and must be passed distance first, then line name.
     */
    protected ItemSearchStationBinding(Object bindingComponent, View root_, int localFieldCount, LinearLayout rootLayout,
                                       ShapeLinearLayout goLayout, RecyclerView recyclerView, TextView distanceText, TextView lineNameText) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.goLayout = goLayout;
        this.recyclerView = recyclerView;
        this.distanceText = distanceText;
        this.lineNameText = lineNameText;
    }
}
