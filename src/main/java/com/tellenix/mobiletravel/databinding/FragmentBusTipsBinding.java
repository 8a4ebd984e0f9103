/*
 * Holds the ad container and eight tip TextViews of a bus-tips fragment layout as final fields
 * that the protected constructor sets once. There is no inflate factory, so instances come from
 * the concrete subclass.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBusTipsBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flAd;
    @NonNull public final TextView tipsEarlyTicket;
    @NonNull public final TextView tipsHistory;
    @NonNull public final TextView tipsIcCard;
    @NonNull public final TextView tipsNfcBenefit;
    @NonNull public final TextView tipsNfcCity;
    @NonNull public final TextView tipsNfcEnable;
    @NonNull public final TextView tipsNfcPrinciple;
    @NonNull public final TextView tipsTrend;

    /**
     * The parameter order is alphabetical after flAd, which is not the layout order the subclass's
     * slot table uses.
     */
    protected FragmentBusTipsBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout flAd,
            TextView tipsEarlyTicket, TextView tipsHistory, TextView tipsIcCard, TextView tipsNfcBenefit,
            TextView tipsNfcCity, TextView tipsNfcEnable, TextView tipsNfcPrinciple, TextView tipsTrend) {
        super(bindingComponent, root_, localFieldCount);
        this.flAd = flAd;
        this.tipsEarlyTicket = tipsEarlyTicket;
        this.tipsHistory = tipsHistory;
        this.tipsIcCard = tipsIcCard;
        this.tipsNfcBenefit = tipsNfcBenefit;
        this.tipsNfcCity = tipsNfcCity;
        this.tipsNfcEnable = tipsNfcEnable;
        this.tipsNfcPrinciple = tipsNfcPrinciple;
        this.tipsTrend = tipsTrend;
    }
}
