/*
 * Concrete binding for dialog_yinsi_new. The static table gives seven views slots 1 to 7,
 * mapBindings fills an array of size 8, and the private constructor casts those slots into the
 * base's parameters in the base's own order. Nothing is bound, so the dirty flag only notes a
 * pending rebind.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class DialogYinsiNewBindingImpl extends DialogYinsiNewBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here is tv_dear 1, tv_agreement_first 2, tv_agreement 3, ll_allow 4,
        // check_box 5, tv_not_allow 6, ad_content 7. The constructor's indices depend on it.
        sViewsWithIds.put(R.id.tv_dear, 1);
        sViewsWithIds.put(R.id.tv_agreement_first, 2);
        sViewsWithIds.put(R.id.tv_agreement, 3);
        sViewsWithIds.put(R.id.ll_allow, 4);
        sViewsWithIds.put(R.id.check_box, 5);
        sViewsWithIds.put(R.id.tv_not_allow, 6);
        sViewsWithIds.put(R.id.ad_content, 7);
    }
    private long mDirtyFlags = -1L;

    public DialogYinsiNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Size 8 covers slots 0 to 7.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private DialogYinsiNewBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Trace: checkBox reads bindings[5], adContent reads [7], llAllow reads [4], tvAgreement
        // reads [3], tvAgreementFirst reads [2], tvDear reads [1] and tvNotAllow reads [6]. Each
        // index matches the id with the same name in the table.
        super(bindingComponent, root_, 0, (CheckBox) bindings[5], (FrameLayout) bindings[7], (LinearLayout) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6]);
        // Clears the root's tag, then setRootTag links this binding to the root.
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    /**
     * Flags a pending rebind and requests one, so executeBindings later resets the flag to 0.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
