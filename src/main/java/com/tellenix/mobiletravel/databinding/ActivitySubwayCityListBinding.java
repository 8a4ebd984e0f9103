/*
 * Holds typed references for a city-list screen: the included title-bar binding, a RecyclerView, a
 * ShapeTextView named stvSubmit and a TextView named nowSelectText. All four are set once by the
 * protected constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivitySubwayCityListBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ShapeTextView stvSubmit;
    @NonNull public final TextView nowSelectText;

    protected ActivitySubwayCityListBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, RecyclerView recyclerView, ShapeTextView stvSubmit, TextView nowSelectText) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.stvSubmit = stvSubmit;
        this.nowSelectText = nowSelectText;
    }
}
