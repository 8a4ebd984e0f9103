/*
 * Holds final, typed references to the views of a menu-style layout: eight TextView entries and
 * one FrameLayout named for ads. The subclass finds the views and passes them once through the
 * protected constructor, and the references never change after that.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adLayout;
    @NonNull public final TextView aboutTab;
    @NonNull public final TextView extraTab;
    @NonNull public final TextView feedbackTab;
    @NonNull public final TextView homeTab;
    @NonNull public final TextView icpTab;
    @NonNull public final TextView policyTab;
    @NonNull public final TextView serviceTab;
    @NonNull public final TextView tripTab;

    /**
     * The FrameLayout comes first and the TextViews follow in name order, not layout order, so
     * each argument must match its parameter exactly.
     */
    protected FragmentMineBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout adLayout,
            TextView aboutTab, TextView extraTab, TextView feedbackTab, TextView homeTab, TextView icpTab,
            TextView policyTab, TextView serviceTab, TextView tripTab) {
        super(bindingComponent, root_, localFieldCount);
        this.adLayout = adLayout;
        this.aboutTab = aboutTab;
        this.extraTab = extraTab;
        this.feedbackTab = feedbackTab;
        this.homeTab = homeTab;
        this.icpTab = icpTab;
        this.policyTab = policyTab;
        this.serviceTab = serviceTab;
        this.tripTab = tripTab;
    }
}
