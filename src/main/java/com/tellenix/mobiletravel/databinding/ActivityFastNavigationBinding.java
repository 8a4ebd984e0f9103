/*
 * Holds the fast navigation layout's title bar binding, a map view and five text views in final
 * fields, each set once by the constructor a subclass calls.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityFastNavigationBinding extends ViewDataBinding {
    /**
     * The title bar's binding, not its root view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    /**
     * Nothing here calls the map view's own lifecycle methods; the binding only keeps a reference.
     */
    @NonNull public final MapView mapView;
    @NonNull public final TextView collectionOneText;
    @NonNull public final TextView collectionTwoText;
    @NonNull public final TextView destinationOneText;
    @NonNull public final TextView destinationTwoText;
    @NonNull public final TextView searchTextView;

    protected ActivityFastNavigationBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, MapView mapView, TextView collectionOneText, TextView collectionTwoText,
            TextView destinationOneText, TextView destinationTwoText, TextView searchTextView) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.collectionOneText = collectionOneText;
        this.collectionTwoText = collectionTwoText;
        this.destinationOneText = destinationOneText;
        this.destinationTwoText = destinationTwoText;
        this.searchTextView = searchTextView;
    }
}
