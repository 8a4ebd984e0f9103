/*
 * Holds three views of a layout as public final fields: the empty-hint TextView, the RecyclerView
 * and the included title-bar binding. A concrete subclass locates them and passes all three to the
 * protected constructor, which assigns each field exactly once.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchDestinationMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeTitleBarBinding toolbar;

    protected ActivitySearchDestinationMoreBinding(Object bindingComponent, View root_, int localFieldCount, TextView emptyHint, RecyclerView recyclerView, IncludeTitleBarBinding toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.emptyHint = emptyHint;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
