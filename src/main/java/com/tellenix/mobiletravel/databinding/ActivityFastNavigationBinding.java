package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityFastNavigationBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final MapView mapView;
    @NonNull public final TextView collectionOneText;
    @NonNull public final TextView collectionTwoText;
    @NonNull public final TextView other1;
    @NonNull public final TextView other2;
    @NonNull public final TextView searchTextView;

    protected ActivityFastNavigationBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, MapView mapView, TextView collectionOneText, TextView collectionTwoText,
            TextView other1, TextView other2, TextView searchTextView) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.collectionOneText = collectionOneText;
        this.collectionTwoText = collectionTwoText;
        this.other1 = other1;
        this.other2 = other2;
        this.searchTextView = searchTextView;
    }
}
