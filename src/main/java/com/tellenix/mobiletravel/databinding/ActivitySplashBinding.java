/*
 * Holds the splash screen's ad FrameLayout and the binding of its included loading layout, both
 * set once by the protected constructor that subclasses call.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull public final FrameLayout splashAdContainer;
    /**
     * This is a nested binding rather than a view; the loading layout's own views are reached
     * through it.
     */
    @NonNull public final IncludeSplashLayoutLoadingBinding loadingView;

    protected ActivitySplashBinding(Object bindingComponent, View root_, int localFieldCount,
            FrameLayout splashAdContainer, IncludeSplashLayoutLoadingBinding loadingView) {
        super(bindingComponent, root_, localFieldCount);
        this.splashAdContainer = splashAdContainer;
        this.loadingView = loadingView;
    }
}
