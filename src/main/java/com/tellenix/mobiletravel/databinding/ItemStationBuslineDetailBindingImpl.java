/*
 * Wires up an item layout. Four ids map to slots 1 to 4, and mapBindings fills a five-slot array
 * from the root. The private constructor casts slots 1 to 4 into the parent's four view arguments
 * and keeps slot 0, a ShapeLinearLayout root, in a private field. With no variables or observed
 * fields, the dirty flag only tracks whether a pass is pending.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.busfy.green.R;

public class ItemStationBuslineDetailBindingImpl extends ItemStationBuslineDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the indices read in the private constructor, so both must change
        // together.
        sViewsWithIds.put(R.id.tv_line_name, 1);
        sViewsWithIds.put(R.id.tv_dirction, 2);
        sViewsWithIds.put(R.id.layout_line_detail, 3);
        sViewsWithIds.put(R.id.image_play, 4);
    }

    private long mDirtyFlags = -1L;

    /**
     * This field is typed as ShapeLinearLayout, so the layout's root must be that type or the cast
     * in the constructor throws.
     */
    @NonNull
    private final ShapeLinearLayout mRootLayout;

    public ItemStationBuslineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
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

    private ItemStationBuslineDetailBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Views are passed in this order: the play image (slot 4), the line detail layout (slot
        // 3), the direction text (slot 2) and the line name text (slot 1).
        super(bindingComponent, root_, 0

                , (android.widget.ImageView) bindings[4]

                , (com.allen.library.shape.ShapeLinearLayout) bindings[3]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[1]

        );
        this.mRootLayout = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
