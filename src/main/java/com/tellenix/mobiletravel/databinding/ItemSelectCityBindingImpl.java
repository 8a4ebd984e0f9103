/*
 * Wires up a two-view item layout. The id table sends tv_title to slot 1 and grid_recycler to slot
 * 2, and mapBindings fills a three-slot array from the root. The private constructor casts the
 * slots into the parent's fields and keeps the root LinearLayout for itself. There are no
 * variables, so the flag only marks a queued pass.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssq.ad.R;

public class ItemSelectCityBindingImpl extends ItemSelectCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.busfy.green.R.id.grid_recycler, 2);
    }

    /**
     * A value of -1 makes hasPendingBindings return true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRootLayout;

    public ItemSelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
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

    private ItemSelectCityBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 2, the recycler, is passed before slot 1, the title, because the parent's
        // constructor takes the recycler first.
        super(bindingComponent, root_, 0

                , (androidx.recyclerview.widget.RecyclerView) bindings[2]

                , (com.allen.library.shape.ShapeTextView) bindings[1]

        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        // Queues the first pass, which only sets the flag back to zero.
        invalidateAll();
    }

}
