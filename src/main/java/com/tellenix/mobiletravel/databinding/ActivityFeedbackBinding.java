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
    @NonNull public final TextView t1;
    @NonNull public final TextView t2;
    @NonNull public final TextView t3;
    @NonNull public final TextView tvInputCount;

    protected ActivityFeedbackBinding(Object bindingComponent, View root_, int localFieldCount, EditText etContent,
            EditText etPhone, IncludeTitleBarBinding toolbar, TextView btCommit, TextView t1, TextView t2, TextView t3,
            TextView tvInputCount) {
        super(bindingComponent, root_, localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
        this.btCommit = btCommit;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.tvInputCount = tvInputCount;
    }
}
