/*
 * Exposes the line-name text view of a bus-line row in station search results; the subclass passes
 * it in once through the protected constructor, and the final field never changes.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchStationBuslineBinding extends ViewDataBinding {
    @NonNull public final TextView tvLineName;

    protected ItemSearchStationBuslineBinding(Object bindingComponent, View root_, int localFieldCount,
            TextView tvLineName) {
        super(bindingComponent, root_, localFieldCount);
        this.tvLineName = tvLineName;
    }
}
