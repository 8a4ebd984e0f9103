/*
 * Abstract holder for the license screen's binding. It exposes the included title bar binding and
 * two LinearLayout sections, all set once in the constructor and never reassigned.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLicenseBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout layoutAgreement;
    @NonNull public final LinearLayout layoutPrivacy;

    /**
     * Both layouts are typed as LinearLayout, so the subclass's casts fail if the layout declares
     * a different view class for those ids.
     */
    protected ActivityLicenseBinding(Object bindingComponent, View root_, int localFieldCount,
            IncludeTitleBarBinding toolbar, LinearLayout layoutAgreement, LinearLayout layoutPrivacy) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.layoutAgreement = layoutAgreement;
        this.layoutPrivacy = layoutPrivacy;
    }
}
