/*
 * Turns an inflated home layout into a FragmentHomeBinding. The static id table tells mapBindings
 * which views to collect and in which slot. The public constructor builds the fourteen-slot array,
 * and the private constructor casts each slot to its field. With no bound variables or observed
 * fields, the other overrides only set and clear one dirty flag around a rebind that changes no
 * views.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids fill slots 1 to 13, which is why mapBindings below asks for 14 slots; no id
        // here is given slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.city_layout, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.tv_weather, 5);
        sViewsWithIds.put(R.id.header_search, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.search_entry, 8);
        sViewsWithIds.put(R.id.guide_entry, 9);
        sViewsWithIds.put(R.id.history_entry, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 14, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Each cast must match the view's type in the layout. For example, slot 11 holds
        // ad_container and becomes adContainer, the first argument, while slot 1 (title_bar) lands
        // fifth as titleBar.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[11], (ImageView) bindings[6],
                (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[1],
                (RecyclerView) bindings[13], (SmartRefreshLayout) bindings[12], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5]);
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
