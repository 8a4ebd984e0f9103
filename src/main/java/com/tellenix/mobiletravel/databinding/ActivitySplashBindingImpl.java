/*
 * Resolves the splash layout into three slots: slot 0 is the root, slot 1 the splashAdContainer
 * and slot 2 the binding of the included loading layout. After construction the loading binding is
 * registered as contained. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding's own flag or owner first and then forward to the
 * loading binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.busfy.green.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes include_splash_layout_loading, whose binding is placed in
        // slot 2; slot 1 stays free for the id-tagged container.
        sIncludes.setIncludes(0, new String[]{"include_splash_layout_loading"}, new int[]{2}, new int[]{R.layout.include_splash_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashAdContainer, 1);
    }
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (FrameLayout) bindings[1], (IncludeSplashLayoutLoadingBinding) bindings[2]);
        root_.setTag(null);
        // Links the loading binding to this one so that it rebinds as part of this binding's pass.
        setContainedBinding(this.loadingView);
        setRootTag(root_);
        invalidateAll();
    }

    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } executeBindingsOn(loadingView); }
    /**
     * Reports pending work if either this binding or the loading binding is dirty; this binding's
     * own flag is checked first under its lock.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) return true; } return loadingView.hasPendingBindings(); }
    /**
     * Marks both this binding and the loading binding dirty, then schedules one rebind.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1L; } loadingView.invalidateAll(); requestRebind(); }
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
