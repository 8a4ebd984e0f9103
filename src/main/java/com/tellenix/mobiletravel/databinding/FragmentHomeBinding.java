/*
 * Holds final, typed references to thirteen views of a home layout: a title bar with city,
 * temperature and weather text, a search bar, three entry links, a FrameLayout for ads and a
 * pull-to-refresh list. The subclass finds the views and hands them to the protected constructor
 * in one call, and no reference changes after construction.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final ImageView headerSearch;
    @NonNull public final LinearLayout cityLayout;
    @NonNull public final LinearLayout searchBar;
    @NonNull public final LinearLayout titleBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView guideEntry;
    @NonNull public final TextView historyEntry;
    @NonNull public final TextView searchEntry;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvTemperature;
    @NonNull public final TextView tvWeather;

    /**
     * The arguments are grouped by view type rather than by position in the layout, so callers
     * must pass each view in exactly this order. Two TextViews swapped here would still compile,
     * and the fields would then point at the wrong widgets.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout adContainer,
            ImageView headerSearch, LinearLayout cityLayout, LinearLayout searchBar, LinearLayout titleBar,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView guideEntry, TextView historyEntry,
            TextView searchEntry, TextView tvCity, TextView tvTemperature, TextView tvWeather) {
        super(bindingComponent, root_, localFieldCount);
        this.adContainer = adContainer;
        this.headerSearch = headerSearch;
        this.cityLayout = cityLayout;
        this.searchBar = searchBar;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.guideEntry = guideEntry;
        this.historyEntry = historyEntry;
        this.searchEntry = searchEntry;
        this.tvCity = tvCity;
        this.tvTemperature = tvTemperature;
        this.tvWeather = tvWeather;
    }
}
