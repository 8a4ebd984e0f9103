/*
 * Static tables tell mapBindings which of fourteen slots each view in the place layout fills, and
 * the private constructor casts those slots into the parent's fields. Nothing is bound into the
 * views: the dirty flag only marks the first pass, and rebinding, pending checks and the lifecycle
 * owner are passed on to the included title bar.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;

import com.busfy.green.R;

public class ActivityAddPlaceBindingImpl extends ActivityAddPlaceBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the title bar, and 2 to 13 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits under the root in slot 0 and fills slot 1 with a binding for its own
        // layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.search_button, 3);
        sViewsWithIds.put(R.id.current_location_text, 4);
        sViewsWithIds.put(R.id.search_title_text, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
        sViewsWithIds.put(R.id.layout_history, 7);
        sViewsWithIds.put(R.id.delete_history_button, 8);
        sViewsWithIds.put(R.id.history_recycler, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.destination_recycler, 11);
        sViewsWithIds.put(R.id.layout_empty, 12);
        sViewsWithIds.put(R.id.empty_hint_text, 13);
    }
    private long mDirtyFlags = -1L;

    public ActivityAddPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The count must cover every slot index used below, from 0 to 13.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAddPlaceBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slots are handed over in the parent's parameter order. For example, slot 8 becomes
        // deleteHistoryButton and slot 6 becomes imgDelete, even though slot 6 comes first in the
        // layout.
        super(bindingComponent, root_, 0, (EditText) bindings[2], (ImageView) bindings[8], (ImageView) bindings[6],
                (IncludeTitleBarBinding) bindings[1], (LinearLayout) bindings[12], (LinearLayout) bindings[7],
                (NestedScrollView) bindings[10], (RecyclerView) bindings[11], (RecyclerView) bindings[9],
                (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[5]);
        root_.setTag(null);
        // The title bar's rebind requests now go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(toolbar); }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return toolbar.hasPendingBindings(); }
    /**
     * Marks this binding and the title bar dirty, then schedules a pass.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } toolbar.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Accepts any id and keeps nothing, since the layout has no variables.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
