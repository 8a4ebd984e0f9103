/*
 * Resolves the guide dialog's layout into six slots, the root plus five id-tagged views, and
 * passes them to the base constructor as typed fields. There are no includes or variables. The
 * constructor clears the root's tag, tags the root with this binding and marks it dirty. From then
 * on the dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without updating any view.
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

import com.busfy.green.R;

public class DialogGuideBindingImpl extends DialogGuideBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_content, 1);
        sViewsWithIds.put(R.id.iv_ad, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
        sViewsWithIds.put(R.id.start_nfc_layout, 5);
    }
    private long mDirtyFlags = -1L;

    public DialogGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
    }

    private DialogGuideBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // startNfcLayout is passed before tvCountdown, which means slot 5 comes before slot 4,
        // matching the base constructor rather than slot order.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[5], (TextView) bindings[4]);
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
