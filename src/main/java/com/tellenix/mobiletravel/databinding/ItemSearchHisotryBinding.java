/*
 * Exposes the one text view of a search-history list item; the subclass passes it in once through
 * the protected constructor, and the final field never changes afterwards.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHisotryBinding extends ViewDataBinding {
    @NonNull public final TextView tvSearchHistory;

    protected ItemSearchHisotryBinding(Object bindingComponent, View root_, int localFieldCount,
            TextView tvSearchHistory) {
        super(bindingComponent, root_, localFieldCount);
        this.tvSearchHistory = tvSearchHistory;
    }
}
