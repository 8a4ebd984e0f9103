/*
 * Builds the feedback screen's binding from an inflated view tree. The public constructor has
 * mapBindings walk the tree once into a nine-slot array, using the two static tables to choose
 * each view's slot. The private constructor then casts those slots into the parent's fields.
 * mDirtyFlags records whether a rebind is pending, and refreshes, pending checks and the lifecycle
 * owner are all passed on to the toolbar child binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.busfy.green.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of include_title_bar is placed in slot 1, so the
        // title bar is built as a separate binding rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Maps view ids to slots 2 to 8; for example R.id.et_content goes to slot 5, which the
        // private constructor casts to etContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type_one, 2);
        sViewsWithIds.put(R.id.tv_type_two, 3);
        sViewsWithIds.put(R.id.tv_type_three, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.tv_input_count, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.bt_commit, 8);
    }
    /**
     * -1L sets every bit, so the binding counts as dirty from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order, which is why slot 5
        // comes first and slot 1 third.
        super(bindingComponent, root_, 0, (EditText) bindings[5], (EditText) bindings[7],
                (IncludeTitleBarBinding) bindings[1], (TextView) bindings[8], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        root_.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        // Must run after setContainedBinding, because invalidateAll also invalidates the toolbar
        // and queues a rebind.
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(toolbar); }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return toolbar.hasPendingBindings(); }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } toolbar.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
