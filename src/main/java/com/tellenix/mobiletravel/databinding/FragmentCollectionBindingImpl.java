/*
 * Concrete binding for the collection fragment layout. The static table gives eleven views slots 1
 * to 11, mapBindings fills an array of size 12, and the private constructor casts each slot into
 * the base parameter with the matching name. No variables or fields are bound, so the dirty flag
 * only records whether a rebind is pending.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.busfy.green.R;

public class FragmentCollectionBindingImpl extends FragmentCollectionBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run in layout order: search 1, home 2, company 3, destinations 4 and 5, edit
        // address 6, station list 7, edit route 8, route list 9, edit station 10 and ad 11.
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.company, 3);
        sViewsWithIds.put(R.id.destination_one_text, 4);
        sViewsWithIds.put(R.id.destination_two_text, 5);
        sViewsWithIds.put(R.id.tv_edit_address, 6);
        sViewsWithIds.put(R.id.rcv_station, 7);
        sViewsWithIds.put(R.id.tv_edit_route, 8);
        sViewsWithIds.put(R.id.rcv_road, 9);
        sViewsWithIds.put(R.id.tv_edit_station, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
    }
    private long mDirtyFlags = -1L;

    public FragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // Size 12 covers slots 0 to 11.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Trace: flAd reads bindings[11], layoutSearch [1], rcvRoad [9], rcvStation [7], company
        // [3], home [2], destinationOneText [4], destinationTwoText [5], tvEditAddress [6],
        // tvEditRoute [8] and tvEditStation [10]. Changing the table means updating these indices
        // too.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[11], (LinearLayout) bindings[1],
                (RecyclerView) bindings[9], (RecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[10]);
        // Clears the root's tag, then setRootTag records this binding on the root view.
        root_.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    /**
     * Reads the flag under the instance lock, so a flag set by invalidateAll on another thread is
     * visible here.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    /**
     * Returns false, because no observable field is registered when localFieldCount is 0.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
