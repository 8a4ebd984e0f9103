/*
 * Holds final references to six views of an inflated item layout: an ImageView, a
 * NoTouchRecyclerView, a ShapeLinearLayout and three TextViews. A generated subclass finds these
 * views and passes them to the constructor once, so callers reach them through these fields
 * without looking them up again.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.tellenix.mobiletravel.view.NoTouchRecyclerView;

public abstract class ItemRouterPlanResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImage;

    @NonNull
    public final NoTouchRecyclerView lineRecycler;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView lineInfoText;

    /**
     * The views are passed by position, and three of them are TextViews, so swapping two of those
     * arguments still compiles but binds the wrong view.
     */
    protected ItemRouterPlanResultBinding(Object bindingComponent, View root_, int localFieldCount, ImageView adImage,
                                          NoTouchRecyclerView lineRecycler, ShapeLinearLayout rootLayout, TextView distanceText,
                                          TextView durationText, TextView lineInfoText) {
        super(bindingComponent, root_, localFieldCount);
        this.adImage = adImage;
        this.lineRecycler = lineRecycler;
        this.rootLayout = rootLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.lineInfoText = lineInfoText;
    }
}
