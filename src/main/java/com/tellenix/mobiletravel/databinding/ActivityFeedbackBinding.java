/*
 * Abstract holder for the feedback screen's views. A subclass looks each view up once and passes
 * it to the constructor, which stores it in a public final field so callers reach views directly
 * instead of searching the tree. The included title bar arrives as its own binding object, not as
 * a plain view.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull public final EditText etContent;
    @NonNull public final EditText etPhone;
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView btCommit;
    @NonNull public final TextView tvTypeOne;
    @NonNull public final TextView tvTypeTwo;
    @NonNull public final TextView tvTypeThree;
    @NonNull public final TextView tvInputCount;

    /**
     * localFieldCount goes to the base class unchanged; the shown subclass passes 0 because the
     * layout has no observable fields.
     */
    protected ActivityFeedbackBinding(Object bindingComponent, View root_, int localFieldCount, EditText etContent,
            EditText etPhone, IncludeTitleBarBinding toolbar, TextView btCommit, TextView tvTypeOne, TextView tvTypeTwo, TextView tvTypeThree,
            TextView tvInputCount) {
        super(bindingComponent, root_, localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
        this.btCommit = btCommit;
        this.tvTypeOne = tvTypeOne;
        this.tvTypeTwo = tvTypeTwo;
        this.tvTypeThree = tvTypeThree;
        this.tvInputCount = tvInputCount;
    }
}
