/*
 * Abstract holder for the history screen's binding, which exposes only the included title bar as a
 * final binding field set in the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;

    protected ActivityHistoryBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
    }
}
