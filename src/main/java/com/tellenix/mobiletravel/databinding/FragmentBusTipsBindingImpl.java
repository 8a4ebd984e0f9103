/*
 * Concrete binding for the bus-tips fragment layout. The static table numbers nine views 1 to 9,
 * mapBindings fills an array of size 10, and the private constructor casts each slot into the
 * matching base parameter. Nothing is bound, so the dirty flag only tracks a pending rebind.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public class FragmentBusTipsBindingImpl extends FragmentBusTipsBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow layout order: history 1, trend 2, early ticket 3, IC card 4, NFC enable
        // 5, NFC benefit 6, NFC principle 7, NFC city 8 and ad 9.
        sViewsWithIds.put(R.id.tips_history, 1);
        sViewsWithIds.put(R.id.tips_trend, 2);
        sViewsWithIds.put(R.id.tips_early_ticket, 3);
        sViewsWithIds.put(R.id.tips_ic_card, 4);
        sViewsWithIds.put(R.id.tips_nfc_enable, 5);
        sViewsWithIds.put(R.id.tips_nfc_benefit, 6);
        sViewsWithIds.put(R.id.tips_nfc_principle, 7);
        sViewsWithIds.put(R.id.tips_nfc_city, 8);
        sViewsWithIds.put(R.id.fl_ad, 9);
    }
    private long mDirtyFlags = -1L;

    public FragmentBusTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Size 10 covers slots 0 to 9.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBusTipsBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Trace: flAd reads bindings[9], tipsEarlyTicket reads [3], tipsHistory reads [1],
        // tipsIcCard reads [4], tipsNfcBenefit reads [6], tipsNfcCity reads [8], tipsNfcEnable
        // reads [5], tipsNfcPrinciple reads [7] and tipsTrend reads [2].
        super(bindingComponent, root_, 0, (FrameLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[2]);
        // Clears the root's tag before setRootTag stores this binding on it.
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    /**
     * Sets the flag to 1 under the lock, then requests a rebind.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
