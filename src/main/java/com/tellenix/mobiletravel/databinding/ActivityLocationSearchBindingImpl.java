/*
 * Builds the location search screen's binding. mapBindings fills a ten-slot array: root at slot 0,
 * title bar include at slot 1, and eight ids placed in slots 2 to 9 by the table. The private
 * constructor casts each slot into the parent's field, registers the toolbar as a child and marks
 * everything dirty. No variables are declared here, so a binding pass only clears mDirtyFlags and
 * runs the toolbar's pending work.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;

import com.busfy.green.R;

public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots must match the count given to mapBindings; an id placed past slot 9 would not
        // fit the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Each id's slot decides which field receives the view; for example
        // R.id.recycler_view_history goes to slot 8 and becomes recyclerViewHistory.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_location, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.search_button, 4);
        sViewsWithIds.put(R.id.current_location_text, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.delete_history_button, 7);
        sViewsWithIds.put(R.id.recycler_view_history, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    private long mDirtyFlags = -1L;

    public ActivityLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Casts follow parameter order: slot 7 (delete_history_button) is third because
        // deleteHistoryButton is the third parameter, and slot 9 comes before slot 8 because
        // recyclerView precedes recyclerViewHistory.
        super(bindingComponent, root_, 0, (EditText) bindings[2], (ImageView) bindings[3], (ImageView) bindings[7],
                (IncludeTitleBarBinding) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[9],
                (RecyclerView) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
        root_.setTag(null);
        // Registration comes before invalidateAll so that the toolbar's own rebind request is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(toolbar); }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return toolbar.hasPendingBindings(); }
    /**
     * Dirty flag, toolbar invalidation, then requestRebind, in that order, so the coming pass
     * finds both bindings pending.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } toolbar.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * No variables are declared, so nothing is stored; the result is true for any id.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
