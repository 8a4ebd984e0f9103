/*
 * Wires up a two-view item layout whose root is a ConstraintLayout. clContent maps to slot 1 and
 * tvName to slot 2, and mapBindings fills a three-slot array from the root. The private
 * constructor casts the slots into the parent's fields and keeps the root for itself.
 * executeBindings only clears the flag, because there is nothing to bind.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class ItemSubwayCityListBindingImpl extends ItemSubwayCityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    /**
     * Every bit is set at first, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRootLayout;

    public ItemSubwayCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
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

    private ItemSubwayCityListBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0

                , (com.allen.library.shape.ShapeLinearLayout) bindings[1]

                , (android.widget.TextView) bindings[2]

        );
        // Slot 0 must hold a ConstraintLayout root. Any other root type makes this cast fail at
        // construction.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there.
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
