/*
 * Resolves the layout's views and fills the parent's fields. mapBindings walks the root using the
 * id table below and returns an array, and the private constructor casts each slot of that array
 * into place. The binding has no variables and no observed fields, so the dirty flag only records
 * whether a rebind pass is still pending.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssq.base.R;

public class ItemRouterPlanResultBindingImpl extends ItemRouterPlanResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the bindings array. Slot 0 holds the root, so the mapped ids
        // take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_duration, 1);
        sViewsWithIds.put(com.busfy.green.R.id.tv_distance, 2);
        sViewsWithIds.put(com.busfy.green.R.id.ad, 3);
        sViewsWithIds.put(com.busfy.green.R.id.line_recycler, 4);
        sViewsWithIds.put(com.busfy.green.R.id.tv_line_info, 5);
    }

    /**
     * A value of -1 sets every bit, so hasPendingBindings returns true until executeBindings runs
     * for the first time.
     */
    private long mDirtyFlags = -1L;

    public ItemRouterPlanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The slot count of 6 is the root plus the five mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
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

    private ItemRouterPlanResultBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // rootLayout takes slot 0, which is the root itself. durationText takes slot 1 and
        // distanceText takes slot 2, matching tv_duration and tv_distance in the table.
        super(bindingComponent, root_, 0

                , (android.widget.ImageView) bindings[3]

                , (com.tellenix.mobiletravel.view.NoTouchRecyclerView) bindings[4]

                , (com.allen.library.shape.ShapeLinearLayout) bindings[0]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[5]

        );

        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up from the
        // view later.
        setRootTag(root_);
        invalidateAll();
    }

}
