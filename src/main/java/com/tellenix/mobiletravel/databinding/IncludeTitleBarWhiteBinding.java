/*
 * Holds direct references to the back button, title text and status bar view of one inflated
 * title-bar layout, so callers can reach them without lookups; the subclass finds these views and
 * passes them in.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
    @NonNull public final ImageView backButton;
    @NonNull public final TextView titleText;
    @NonNull public final View vStatusBar;

    protected IncludeTitleBarWhiteBinding(Object bindingComponent, View root_, int localFieldCount,
            ImageView backButton, TextView titleText, View vStatusBar) {
        super(bindingComponent, root_, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.vStatusBar = vStatusBar;
    }
}
