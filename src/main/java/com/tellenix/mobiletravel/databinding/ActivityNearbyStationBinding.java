/*
 * Abstract holder for the nearby station screen. It exposes the included title bar binding, an
 * AMap MapView and a text view, all set once in the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityNearbyStationBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final MapView mapView;
    @NonNull public final TextView mapNumberText;

    /**
     * mapView is stored as given; nothing here forwards the screen lifecycle to the map.
     */
    protected ActivityNearbyStationBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, MapView mapView, TextView mapNumberText) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.mapNumberText = mapNumberText;
    }
}
