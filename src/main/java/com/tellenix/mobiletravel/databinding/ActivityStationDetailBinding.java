/*
 * Holds typed references for a station detail screen: the included title-bar binding, a MapView,
 * the stationRecycler list, and the TextViews actionButton, subtitleText and titleText. They are
 * assigned once through the protected constructor, whose parameter order subclasses must follow.
 * The map and list are exposed only as views, so filling them is left to the code that uses this
 * binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

public abstract class ActivityStationDetailBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final MapView mapView;
    @NonNull public final RecyclerView stationRecycler;
    @NonNull public final TextView actionButton;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    /**
     * Three TextView parameters sit side by side, so passing them in the wrong order still
     * compiles.
     */
    protected ActivityStationDetailBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, MapView mapView, RecyclerView stationRecycler, TextView actionButton,
            TextView subtitleText, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.stationRecycler = stationRecycler;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
