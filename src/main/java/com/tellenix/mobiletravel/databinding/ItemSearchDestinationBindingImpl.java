/*
 * Wires up the item layout. mapBindings uses the three-entry id table to fill a four-slot array
 * from the root, and the private constructor casts slots 1 to 3 into the parent's fields. Slot 0
 * is kept as the root LinearLayout. The binding carries no variables, so the flag methods only
 * report whether a rebind is queued.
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

public class ItemSearchDestinationBindingImpl extends ItemSearchDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 3 are array slots, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_destination_name, 1);
        sViewsWithIds.put(R.id.tv_distance, 2);
        sViewsWithIds.put(R.id.layout_go, 3);
    }

    /**
     * All bits are set at construction, so a new binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRootLayout;

    public ItemSearchDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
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

    private ItemSearchDestinationBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // goLayout receives slot 3, the view at R.id.layout_go; the root goes to mRootLayout
        // below.
        super(bindingComponent, root_, 0

                , (com.allen.library.shape.ShapeLinearLayout) bindings[3]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[2]

        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding as the root's
        // tag. That tag is how the binding is found from the view later.
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
