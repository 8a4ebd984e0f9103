/*
 * Holds the about layout's title-bar binding and four text views in final fields, set once by the
 * constructor a subclass calls. It declares no variables, so nothing is bound into these views
 * here.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view; the subclass forwards rebinds and the lifecycle owner to it.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView channelText;
    @NonNull public final TextView icpText;
    @NonNull public final TextView versionCodeText;
    @NonNull public final TextView versionNameText;

    protected ActivityAboutBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, TextView channelText, TextView icpText, TextView versionCodeText,
            TextView versionNameText) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.channelText = channelText;
        this.icpText = icpText;
        this.versionCodeText = versionCodeText;
        this.versionNameText = versionNameText;
    }
}
