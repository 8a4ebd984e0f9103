/*
 * Exposes the four views of a bus-line row on the station detail screen: the play image, the
 * tappable ShapeLinearLayout area, and text views for direction and line name. A subclass supplies
 * them once through the protected constructor, and the final fields never change.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemStationBuslineDetailBinding extends ViewDataBinding {
    @NonNull public final ImageView imagePlay;
    @NonNull public final ShapeLinearLayout clickArea;
    @NonNull public final TextView direction;
    @NonNull public final TextView busLineName;

    protected ItemStationBuslineDetailBinding(Object bindingComponent, View root_, int localFieldCount, ImageView imagePlay,
            ShapeLinearLayout clickArea, TextView direction, TextView busLineName) {
        super(bindingComponent, root_, localFieldCount);
        this.imagePlay = imagePlay;
        this.clickArea = clickArea;
        this.direction = direction;
        this.busLineName = busLineName;
    }
}
