/*
 * Exposes the views of a collection fragment layout as final fields: an ad container, a search
 * row, route and station RecyclerViews, home and company labels, two destination labels and three
 * edit links. The protected constructor sets each field once. There is no inflate factory, so
 * instances come from the concrete subclass.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flAd;
    @NonNull public final LinearLayout layoutSearch;
    @NonNull public final RecyclerView rcvRoad;
    @NonNull public final RecyclerView rcvStation;
    @NonNull public final TextView company;
    @NonNull public final TextView home;
    @NonNull public final TextView destinationOneText;
    @NonNull public final TextView destinationTwoText;
    @NonNull public final TextView tvEditAddress;
    @NonNull public final TextView tvEditRoute;
    @NonNull public final TextView tvEditStation;

    /**
     * The eleven parameters are grouped by view type. The subclass must map each one to the right
     * slot, because the slots follow layout order instead.
     */
    protected FragmentCollectionBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout flAd,
            LinearLayout layoutSearch, RecyclerView rcvRoad, RecyclerView rcvStation, TextView company, TextView home,
            TextView destinationOneText, TextView destinationTwoText, TextView tvEditAddress, TextView tvEditRoute, TextView tvEditStation) {
        super(bindingComponent, root_, localFieldCount);
        this.flAd = flAd;
        this.layoutSearch = layoutSearch;
        this.rcvRoad = rcvRoad;
        this.rcvStation = rcvStation;
        this.company = company;
        this.home = home;
        this.destinationOneText = destinationOneText;
        this.destinationTwoText = destinationTwoText;
        this.tvEditAddress = tvEditAddress;
        this.tvEditRoute = tvEditRoute;
        this.tvEditStation = tvEditStation;
    }
}
