/*
 * Wires an item layout with seven id-mapped views into its parent binding. mapBindings fills an
 * eight-slot array from the root using the table below, and the private constructor casts slots 1
 * to 7 into the parent's constructor arguments while keeping the root LinearLayout from slot 0.
 * With no variables or observed fields, executeBindings only clears the pending flag that
 * invalidateAll sets.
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

public class ItemSearchBusLineBindingImpl extends ItemSearchBusLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot values must stay in step with the casts in the private constructor.
        // Renumbering one without the other either throws a ClassCastException at construction or
        // silently swaps two TextViews.
        sViewsWithIds.put(R.id.tv_line_name, 1);
        sViewsWithIds.put(R.id.layout_station, 2);
        sViewsWithIds.put(com.cssq.ad.R.id.start, 3);
        sViewsWithIds.put(com.cssq.ad.R.id.end, 4);
        sViewsWithIds.put(R.id.tv_origin_end, 5);
        sViewsWithIds.put(R.id.layout_bus_realtime, 6);
        sViewsWithIds.put(R.id.image_play, 7);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRootLayout;

    public ItemSearchBusLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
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

    private ItemSearchBusLineBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Arguments are passed by position in slot order 4, 7, 6, 2, 3, 1, 5. That is the end text
        // first, then the play image, the realtime layout, the station layout, and the start, line
        // name and origin-end texts.
        super(bindingComponent, root_, 0

                , (android.widget.TextView) bindings[4]

                , (android.widget.ImageView) bindings[7]

                , (com.allen.library.shape.ShapeLinearLayout) bindings[6]

                , (android.widget.LinearLayout) bindings[2]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[5]

        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
