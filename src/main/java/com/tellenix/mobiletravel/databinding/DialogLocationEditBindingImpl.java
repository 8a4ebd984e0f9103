/*
 * Concrete binding for dialog_location_edit. A static table maps each view id to a slot,
 * mapBindings fills an array from the inflated tree, and the private constructor casts slots 1 to
 * 3 into the base fields. The layout has no variables or observed fields, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class DialogLocationEditBindingImpl extends DialogLocationEditBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. The size 4
        // passed to mapBindings covers slots 0 to 3.
        sViewsWithIds.put(R.id.layout_cancel, 1);
        sViewsWithIds.put(R.id.layout_delete, 2);
        sViewsWithIds.put(R.id.layout_update, 3);
    }
    /**
     * Starts nonzero, so a binding is pending before the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogLocationEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
    }

    private DialogLocationEditBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3]);
        // Clears the root's tag before setRootTag links the root view to this binding.
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    /**
     * Reads the flag under the same lock its writers use. It is true from construction until the
     * first executeBindings, and again after each invalidateAll.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    /**
     * Returns false because localFieldCount is 0, so no observable field is ever registered.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
