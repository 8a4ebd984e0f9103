/*
 * Holds a final reference to the one ProgressBar of a loading layout. The subclass supplies it
 * once through the protected constructor, and it stays fixed afterwards.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    @NonNull public final ProgressBar progressBar;

    protected IncludeSplashLayoutLoadingBinding(Object bindingComponent, View root_, int localFieldCount,
            ProgressBar progressBar) {
        super(bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
    }
}
