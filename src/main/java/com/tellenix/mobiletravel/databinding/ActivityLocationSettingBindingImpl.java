/*
 * Builds the location setting screen's binding. mapBindings walks the tree once into a twelve-slot
 * array, with slot 0 for the root, slot 1 for the include_title_bar_white include and slots 2 to
 * 11 from the id table. The private constructor casts each slot into its field. Because there are
 * no variables, mDirtyFlags only records pending work, and each refresh, pending check and
 * lifecycle owner is passed to the toolbar child binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeLinearLayout;
import com.busfy.green.R;

public class ActivityLocationSettingBindingImpl extends ActivityLocationSettingBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the white title bar, so the cast there is to IncludeTitleBarWhiteBinding
        // rather than IncludeTitleBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_title_bar_white"}, new int[]{1}, new int[]{R.layout.include_title_bar_white});
        // Slots follow the ids listed: layout_home is 2, tv_home 3, iv_home_edit 4, and so on up
        // to fl_ad at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.iv_home_edit, 4);
        sViewsWithIds.put(R.id.layout_company, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.iv_company_edit, 7);
        sViewsWithIds.put(R.id.layout_place, 8);
        sViewsWithIds.put(R.id.layout_place_list, 9);
        sViewsWithIds.put(R.id.tv_add_place, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
    }
    private long mDirtyFlags = -1L;

    public ActivityLocationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLocationSettingBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Casts go in parameter order, not slot order: flAd takes slot 11 first, and tvHome takes
        // slot 3 last.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[11], (ImageView) bindings[7], (ImageView) bindings[4],
                (IncludeTitleBarWhiteBinding) bindings[1], (LinearLayout) bindings[9], (ShapeLinearLayout) bindings[2],
                (ShapeLinearLayout) bindings[8], (ShapeLinearLayout) bindings[5], (TextView) bindings[10],
                (TextView) bindings[6], (TextView) bindings[3]);
        root_.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root_);
        // The toolbar field is set by the super call, so invalidateAll can reach it here without a
        // null check.
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(toolbar); }
    /**
     * Returns true while this binding is dirty; once it is clean, the answer depends on the
     * toolbar's state.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return toolbar.hasPendingBindings(); }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } toolbar.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
