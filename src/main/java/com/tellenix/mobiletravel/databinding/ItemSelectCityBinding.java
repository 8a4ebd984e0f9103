/*
 * Holds final references to a RecyclerView and a ShapeTextView from an item layout. A generated
 * subclass sets them once, and they are never reassigned.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ItemSelectCityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView gridRecycler;

    @NonNull
    public final ShapeTextView titleView;

    /**
     * Arguments are positional: the recycler comes first, then the title view.
     */
    protected ItemSelectCityBinding(Object bindingComponent, View root_, int localFieldCount, RecyclerView gridRecycler,
                                    ShapeTextView titleView) {
        super(bindingComponent, root_, localFieldCount);
        this.gridRecycler = gridRecycler;
        this.titleView = titleView;
    }
}
