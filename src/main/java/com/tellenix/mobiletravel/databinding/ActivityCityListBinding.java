/*
 * Holds the city list's recycler view and the included title bar's binding in final fields, set
 * once by the constructor a subclass calls; no variables are declared.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCityListBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final RecyclerView cityRecycler;

    protected ActivityCityListBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, RecyclerView cityRecycler) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.cityRecycler = cityRecycler;
    }
}
