/*
 * mapBindings fills eight slots from the inflated layout using the include and id tables, and the
 * private constructor casts them into the parent's fields. The layout binds no variables, so the
 * dirty flag only marks the first pass. Invalidation, pending checks, binding and the lifecycle
 * owner are all passed on to the title bar.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.MapView;
import com.busfy.green.R;

public class ActivityFastNavigationBindingImpl extends ActivityFastNavigationBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the title bar, 2 the map view, and 3 to 7 the text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.search_text_view, 3);
        sViewsWithIds.put(R.id.collection_one_text, 4);
        sViewsWithIds.put(R.id.collection_two_text, 5);
        sViewsWithIds.put(R.id.destination_one_text, 6);
        sViewsWithIds.put(R.id.destination_two_text, 7);
    }
    private long mDirtyFlags = -1L;

    public ActivityFastNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private ActivityFastNavigationBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 3, the search text, is passed last because the parent lists it last; slots 4 to 7
        // fill the collection and destination texts in between.
        super(bindingComponent, root_, 0, (IncludeTitleBarBinding) bindings[1], (MapView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[3]);
        root_.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    /**
     * Clears the flag before running the title bar's bindings.
     */
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(toolbar); }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return toolbar.hasPendingBindings(); }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } toolbar.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    /**
     * There are no observable fields, so this never requests a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
