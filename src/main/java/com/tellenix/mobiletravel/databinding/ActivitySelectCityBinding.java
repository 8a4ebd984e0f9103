/*
 * Declares typed references for a city-picking screen: editSearch, a back button, the llLocation
 * row with currentCity and locationCity labels, the hot label and rcvHot list, the ad FrameLayout,
 * two more RecyclerViews and vStatusBar. The fields are final and are set once by the protected
 * constructor, which subclasses call after resolving the views, so callers reach them without
 * lookups.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull public final EditText editSearch;
    @NonNull public final FrameLayout ad;
    @NonNull public final ImageView backButton;
    @NonNull public final LinearLayout llLocation;
    @NonNull public final RecyclerView rcvHot;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView recyclerViewSearch;
    @NonNull public final TextView currentCity;
    @NonNull public final TextView hot;
    @NonNull public final TextView locationCity;
    @NonNull public final View vStatusBar;

    /**
     * Subclasses must pass each view in exactly this position; swapping two RecyclerViews or two
     * TextViews still compiles but binds the wrong view.
     */
    protected ActivitySelectCityBinding(Object bindingComponent, View root_, int localFieldCount, EditText editSearch,
            FrameLayout ad, ImageView backButton, LinearLayout llLocation, RecyclerView rcvHot,
            RecyclerView recyclerView, RecyclerView recyclerViewSearch, TextView currentCity, TextView hot,
            TextView locationCity, View vStatusBar) {
        super(bindingComponent, root_, localFieldCount);
        this.editSearch = editSearch;
        this.ad = ad;
        this.backButton = backButton;
        this.llLocation = llLocation;
        this.rcvHot = rcvHot;
        this.recyclerView = recyclerView;
        this.recyclerViewSearch = recyclerViewSearch;
        this.currentCity = currentCity;
        this.hot = hot;
        this.locationCity = locationCity;
        this.vStatusBar = vStatusBar;
    }
}
