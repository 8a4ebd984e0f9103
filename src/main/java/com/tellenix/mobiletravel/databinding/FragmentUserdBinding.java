/*
 * Holds final references to four views of a list layout: a content panel, a RecyclerView, an
 * empty-state panel and an add button. The subclass supplies them through the protected
 * constructor in this order, which differs from their slots in the layout.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserdBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llContent;
    @NonNull public final LinearLayout llEmpty;
    @NonNull public final RecyclerView usedRecycler;
    @NonNull public final TextView addButton;

    protected FragmentUserdBinding(Object bindingComponent, View root_, int localFieldCount, LinearLayout llContent,
            LinearLayout llEmpty, RecyclerView usedRecycler, TextView addButton) {
        super(bindingComponent, root_, localFieldCount);
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.usedRecycler = usedRecycler;
        this.addButton = addButton;
    }
}
