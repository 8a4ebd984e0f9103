/*
 * Locates the views of a nine-slot layout and wires the included title bar as a child binding.
 * mapBindings walks the view tree with the static tables and fills an array: slot 0 holds the root
 * RelativeLayout, slot 1 the title-bar binding, and slots 2 to 8 the views keyed by id. The
 * private constructor casts these slots into the base fields. Afterwards invalidation, pending
 * checks, execution and lifecycle changes pass through to the toolbar, while mDirtyFlags records
 * whether this binding itself has a pass pending.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.busfy.green.R;

public class ActivityRealtimeBuslineBindingImpl extends ActivityRealtimeBuslineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 9 must match the count given to mapBindings: one root, one include and seven ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put assigns a view id its array slot; for example, map_view goes to slot 2, which
        // the private constructor casts to MapView.
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.layout_slide, 3);
        sViewsWithIds.put(R.id.bus_line_header, 4);
        sViewsWithIds.put(R.id.bus_line_content, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.info_text, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRealtimeBuslineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 9, sIncludes, sViewsWithIds));
    }

    private ActivityRealtimeBuslineBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
                , (com.tellenix.mobiletravel.ui.realtime.widget.BusLineContentLayout) bindings[5]
                , (com.tellenix.mobiletravel.ui.realtime.widget.BusLineHeaderLayout) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.hideapp.privacy.view.SlideLayout2) bindings[3]
                , (com.amap.api.maps.MapView) bindings[2]
                , (IncludeTitleBarBinding) bindings[1]
        );
        // Slot 0 is the root view itself; its layout tag is cleared once mapping has used it to
        // locate the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as a contained binding so it rebinds with this one; this must follow
        // super(), which is what sets the field.
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags at 0, this binding can still have pending work from the title bar,
        // for example after only toolbar.invalidateAll was called.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
