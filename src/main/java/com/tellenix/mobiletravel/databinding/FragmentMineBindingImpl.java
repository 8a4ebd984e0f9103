/*
 * Creates a FragmentMineBinding from an inflated view tree. It maps nine view ids to slots,
 * collects those views with mapBindings and casts each slot into a base class field. Nothing is
 * bound from data, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 9 in layout order. mapBindings therefore needs 10 slots, and the
        // private constructor reads exactly these indices.
        sViewsWithIds.put(R.id.trip_tab, 1);
        sViewsWithIds.put(R.id.home_tab, 2);
        sViewsWithIds.put(R.id.extra_tab, 3);
        sViewsWithIds.put(R.id.service_tab, 4);
        sViewsWithIds.put(R.id.policy_tab, 5);
        sViewsWithIds.put(R.id.feedback_tab, 6);
        sViewsWithIds.put(R.id.about_tab, 7);
        sViewsWithIds.put(R.id.icp_tab, 8);
        sViewsWithIds.put(R.id.ad_layout, 9);
    }
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (FrameLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1]);
        // The root's plain tag is cleared once mapping is done. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later, and invalidateAll
        // requests the first rebind.
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
