/*
 * mapBindings fills twelve slots from the inflated layout using only the id table, and the private
 * constructor casts them into the parent's fields. There is no include, so nothing is forwarded to
 * a child binding, and the lifecycle owner is left to the base class.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.busfy.green.R;

public class ActivityEditCollectionBindingImpl extends ActivityEditCollectionBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot holds a nested binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
        sViewsWithIds.put(R.id.rcv_content, 6);
        sViewsWithIds.put(R.id.empty_station, 7);
        sViewsWithIds.put(R.id.empty_line, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.tv_select_all, 10);
        sViewsWithIds.put(R.id.tv_select_count, 11);
    }
    private long mDirtyFlags = -1L;

    public ActivityEditCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 12, sIncludes, sViewsWithIds));
    }

    private ActivityEditCollectionBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Arguments follow parameter order, not slot order: slot 8 becomes emptyLine, slot 7
        // becomes emptyStation, and slot 1 is passed last.
        super(bindingComponent, root_, 0, (ImageView) bindings[2], (LinearLayout) bindings[8],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9], (RecyclerView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[3], (View) bindings[1]);
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    /**
     * With no child binding, this flag alone decides, and it is 0 after the first pass.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Accepts any id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    /**
     * Nothing is observed, so field changes never cause a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
