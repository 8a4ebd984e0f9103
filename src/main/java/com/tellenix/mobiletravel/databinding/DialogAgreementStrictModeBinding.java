/*
 * Holds typed references for an agreement dialog: a CheckBox, the adContent FrameLayout, the
 * TextViews agreementText, agreementTextFirst and dearText, and the allowButton and notAllowButton
 * TextViews. The fields are set once by the protected constructor. The static inflate builds the
 * binding from the dialog layout without a parent container.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogAgreementStrictModeBinding extends ViewDataBinding {
    @NonNull public final CheckBox checkBox;
    @NonNull public final FrameLayout adContent;
    @NonNull public final TextView agreementText;
    @NonNull public final TextView agreementTextFirst;
    @NonNull public final TextView allowButton;
    @NonNull public final TextView dearText;
    @NonNull public final TextView notAllowButton;

    /**
     * Five TextView parameters sit side by side, so a swap still compiles; subclasses must keep
     * this exact order.
     */
    protected DialogAgreementStrictModeBinding(Object bindingComponent, View root_, int localFieldCount,
            CheckBox checkBox, FrameLayout adContent, TextView agreementText, TextView agreementTextFirst,
            TextView allowButton, TextView dearText, TextView notAllowButton) {
        super(bindingComponent, root_, localFieldCount);
        this.checkBox = checkBox;
        this.adContent = adContent;
        this.agreementText = agreementText;
        this.agreementTextFirst = agreementTextFirst;
        this.allowButton = allowButton;
        this.dearText = dearText;
        this.notAllowButton = notAllowButton;
    }

    @NonNull
    public static DialogAgreementStrictModeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAgreementStrictModeBinding>inflateInternal(inflater, R.layout.dialog_agreement_strict_mode, null, false, DataBindingUtil.getDefaultComponent());
    }
}
