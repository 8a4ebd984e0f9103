/*
 * Holds the content text view and the included title bar's binding in final fields, each set once
 * by the constructor a subclass calls.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBusTipsDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final IncludeTitleBarBinding toolbar;

    protected ActivityBusTipsDetailBinding(Object bindingComponent, View root_, int localFieldCount, TextView contentText, IncludeTitleBarBinding toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.contentText = contentText;
        this.toolbar = toolbar;
    }
}
