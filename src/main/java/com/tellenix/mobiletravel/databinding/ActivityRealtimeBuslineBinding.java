/*
 * Holds the eight views of a layout as public final fields, so callers can use them without
 * lookups by id; among them are a MapView, a SlideLayout2, header and content layouts and an
 * included title-bar binding. A concrete subclass locates every view and passes all of them to the
 * protected constructor in one call, so each field is set once and never changes.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.amap.api.maps.MapView;
import com.hideapp.privacy.view.SlideLayout2;
import com.tellenix.mobiletravel.ui.realtime.widget.BusLineContentLayout;
import com.tellenix.mobiletravel.ui.realtime.widget.BusLineHeaderLayout;

public abstract class ActivityRealtimeBuslineBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout bottomLayout;

    @NonNull
    public final BusLineContentLayout busLineContent;

    @NonNull
    public final BusLineHeaderLayout busLineHeader;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final SlideLayout2 layoutSlide;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final IncludeTitleBarBinding toolbar;

    protected ActivityRealtimeBuslineBinding(Object bindingComponent, View root_, int localFieldCount, ShapeLinearLayout bottomLayout, BusLineContentLayout busLineContent, BusLineHeaderLayout busLineHeader, ImageView ivAdd, TextView infoText, SlideLayout2 layoutSlide, MapView mapView, IncludeTitleBarBinding toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.busLineContent = busLineContent;
        this.busLineHeader = busLineHeader;
        this.ivAdd = ivAdd;
        this.infoText = infoText;
        this.layoutSlide = layoutSlide;
        this.mapView = mapView;
        this.toolbar = toolbar;
    }
}
