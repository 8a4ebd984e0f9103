/*
 * Resolves the agreement dialog's layout into eight slots, the root plus seven id-tagged views,
 * and passes them to the base constructor in its parameter order. The layout has no includes or
 * variables. The constructor clears the root's tag, tags the root with this binding and marks it
 * dirty. After that the flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without updating any view.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class DialogAgreementStrictModeBindingImpl extends DialogAgreementStrictModeBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dear_text, 1);
        sViewsWithIds.put(R.id.agreement_text_first, 2);
        sViewsWithIds.put(R.id.agreement_text, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.allow_button, 5);
        sViewsWithIds.put(R.id.not_allow_button, 6);
        sViewsWithIds.put(R.id.ad_content, 7);
    }
    private long mDirtyFlags = -1L;

    public DialogAgreementStrictModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private DialogAgreementStrictModeBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Casts follow parameter order, not slot order: checkBox is the first view argument but
        // comes from slot 4, and dearText, the sixth, comes from slot 1.
        super(bindingComponent, root_, 0, (CheckBox) bindings[4], (FrameLayout) bindings[7], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6]);
        root_.setTag(null);
        setRootTag(root_);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
