/*
 * Wires up the item layout. Four ids map to slots 1 to 4, mapBindings fills a five-slot array from
 * the root, and the private constructor casts each slot into the parent's fields, including slot 0
 * as the public rootLayout. Nothing is bound to the views, so executeBindings only clears the flag
 * that invalidateAll sets.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class ItemSearchStationBindingImpl extends ItemSearchStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_line_name, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.layout_go, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
    }

    /**
     * Starts at -1 so that hasPendingBindings returns true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Five slots: the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemSearchStationBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 0 goes to rootLayout, slot 3 to goLayout, slot 2 to the RecyclerView, slot 4 to
        // distanceText and slot 1 to lineNameText, matching the table.
        super(bindingComponent, root_, 0

                , (android.widget.LinearLayout) bindings[0]

                , (com.allen.library.shape.ShapeLinearLayout) bindings[3]

                , (androidx.recyclerview.widget.RecyclerView) bindings[2]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[1]

        );

        // The root is already held in the parent's rootLayout, so no private root field is needed.
        // Its tag is cleared here and then replaced by this binding through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
