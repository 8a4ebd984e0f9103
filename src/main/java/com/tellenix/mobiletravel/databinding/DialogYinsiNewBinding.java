/*
 * Exposes the check box, ad container, allow row and four TextViews of dialog_yinsi_new as final
 * fields set once through the protected constructor. A static inflate factory returns the concrete
 * binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogYinsiNewBinding extends ViewDataBinding {
    @NonNull public final CheckBox checkBox;
    @NonNull public final FrameLayout adContent;
    @NonNull public final LinearLayout llAllow;
    @NonNull public final TextView tvAgreement;
    @NonNull public final TextView tvAgreementFirst;
    @NonNull public final TextView tvDear;
    @NonNull public final TextView tvNotAllow;

    /**
     * The parameter order follows field kind rather than layout order. The subclass therefore
     * reads slots out of sequence to fill these parameters correctly.
     */
    protected DialogYinsiNewBinding(Object bindingComponent, View root_, int localFieldCount, CheckBox checkBox,
            FrameLayout adContent, LinearLayout llAllow, TextView tvAgreement, TextView tvAgreementFirst, TextView tvDear,
            TextView tvNotAllow) {
        super(bindingComponent, root_, localFieldCount);
        this.checkBox = checkBox;
        this.adContent = adContent;
        this.llAllow = llAllow;
        this.tvAgreement = tvAgreement;
        this.tvAgreementFirst = tvAgreementFirst;
        this.tvDear = tvDear;
        this.tvNotAllow = tvNotAllow;
    }

    @NonNull
    public static DialogYinsiNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached, because the parent is null and attach is false.
        return ViewDataBinding.<DialogYinsiNewBinding>inflateInternal(inflater, R.layout.dialog_yinsi_new, null, false, DataBindingUtil.getDefaultComponent());
    }
}
