/*
 * Resolves the city-picker layout into twelve slots: slot 0 is the root and slots 1 to 11 are the
 * id-tagged views. These are handed to the base constructor as typed fields. The layout has no
 * includes and no bound variables, so the only state is one dirty flag. invalidateAll sets that
 * flag and schedules a rebind, and executeBindings clears it without updating any view.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.busfy.green.R;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no child bindings here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.ll_location, 4);
        sViewsWithIds.put(R.id.current_city, 5);
        sViewsWithIds.put(R.id.location_city, 6);
        sViewsWithIds.put(R.id.hot, 7);
        sViewsWithIds.put(R.id.rcv_hot, 8);
        sViewsWithIds.put(R.id.ad, 9);
        sViewsWithIds.put(R.id.recycler_view_search, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    private long mDirtyFlags = -1L;

    public ActivitySelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The count 12 is one slot for the root plus the 11 ids registered above; adding an id to
        // the map means raising this count to match.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: editSearch comes
        // first but lives in slot 3, ad comes next from slot 9, and backButton comes from slot 2.
        super(bindingComponent, root_, 0, (EditText) bindings[3], (FrameLayout) bindings[9], (ImageView) bindings[2],
                (LinearLayout) bindings[4], (RecyclerView) bindings[8], (RecyclerView) bindings[11],
                (RecyclerView) bindings[10], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6],
                (View) bindings[1]);
        // Clears the root's tag before setRootTag attaches this binding to it.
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
