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
    @NonNull public final TextView other1;
    @NonNull public final TextView other2;
    @NonNull public final TextView tips;
    @NonNull public final TextView tips3;
    @NonNull public final TextView tips4;

    protected FragmentCollectionBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout flAd,
            LinearLayout layoutSearch, RecyclerView rcvRoad, RecyclerView rcvStation, TextView company, TextView home,
            TextView other1, TextView other2, TextView tips, TextView tips3, TextView tips4) {
        super(bindingComponent, root_, localFieldCount);
        this.flAd = flAd;
        this.layoutSearch = layoutSearch;
        this.rcvRoad = rcvRoad;
        this.rcvStation = rcvStation;
        this.company = company;
        this.home = home;
        this.other1 = other1;
        this.other2 = other2;
        this.tips = tips;
        this.tips3 = tips3;
        this.tips4 = tips4;
    }
}
