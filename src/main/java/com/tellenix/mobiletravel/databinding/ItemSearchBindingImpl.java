/*
 * Wires up the item layout's views. A static table maps four ids to slots, mapBindings fills a
 * five-slot array from the root, and the private constructor casts the slots into the parent's
 * fields while keeping the root LinearLayout for itself. Nothing is bound to the views, so the
 * dirty flag only tracks whether a pass is pending.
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

public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.busfy.green.R.id.tv_address, 2);
        sViewsWithIds.put(com.busfy.green.R.id.tv_distance, 3);
        sViewsWithIds.put(com.busfy.green.R.id.ok, 4);
    }

    private long mDirtyFlags = -1L;

    /**
     * The parent declares no field for the root, so this class keeps its own reference to it.
     */
    @NonNull
    private final LinearLayout mRootLayout;

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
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

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // confirmButton takes slot 4 (R.id.ok), addressText takes slot 2, distanceText takes slot
        // 3 and titleText takes slot 1.
        super(bindingComponent, root_, 0

                , (com.allen.library.shape.ShapeTextView) bindings[4]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[1]

        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        // Sets the flag and requests the first rebind. That pass leaves the views unchanged,
        // because executeBindings writes nothing to them.
        invalidateAll();
    }

}
