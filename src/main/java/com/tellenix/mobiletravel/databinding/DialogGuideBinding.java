/*
 * Holds typed references for a guide dialog: the adContent FrameLayout, the ivAd and ivClose
 * ImageViews, the startNfcLayout row and the tvCountdown TextView. All are set once by the
 * protected constructor. The static inflate builds the binding from the dialog layout without a
 * parent container.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogGuideBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContent;
    @NonNull public final ImageView ivAd;
    @NonNull public final ImageView ivClose;
    @NonNull public final LinearLayout startNfcLayout;
    @NonNull public final TextView tvCountdown;

    protected DialogGuideBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout adContent,
            ImageView ivAd, ImageView ivClose, LinearLayout startNfcLayout, TextView tvCountdown) {
        super(bindingComponent, root_, localFieldCount);
        this.adContent = adContent;
        this.ivAd = ivAd;
        this.ivClose = ivClose;
        this.startNfcLayout = startNfcLayout;
        this.tvCountdown = tvCountdown;
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogGuideBinding>inflateInternal(inflater, R.layout.dialog_guide, null, false, DataBindingUtil.getDefaultComponent());
    }
}
