/*
 * Holds the views of an edit-collection layout in final fields, all plain views with no nested
 * binding: a back image, title, right and ok texts, a content list, two empty-state blocks, and a
 * bottom block with select-all and count texts. Each is set once by the constructor a subclass
 * calls.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEditCollectionBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout emptyLine;
    @NonNull public final LinearLayout emptyStation;
    @NonNull public final LinearLayout layoutBottom;
    @NonNull public final RecyclerView rcvContent;
    @NonNull public final TextView tvOk;
    @NonNull public final TextView tvRight;
    @NonNull public final TextView tvSelectAll;
    @NonNull public final TextView tvSelectCount;
    @NonNull public final TextView tvTitle;
    /**
     * Typed only as View, so any view type in the layout fits this slot.
     */
    @NonNull public final View vStatusBar;

    /**
     * Parameters run in field order, grouped by view type; a subclass passes its slots in this
     * order.
     */
    protected ActivityEditCollectionBinding(Object bindingComponent, View root_, int localFieldCount, ImageView ivBack,
            LinearLayout emptyLine, LinearLayout emptyStation, LinearLayout layoutBottom, RecyclerView rcvContent,
            TextView tvOk, TextView tvRight, TextView tvSelectAll, TextView tvSelectCount, TextView tvTitle,
            View vStatusBar) {
        super(bindingComponent, root_, localFieldCount);
        this.ivBack = ivBack;
        this.emptyLine = emptyLine;
        this.emptyStation = emptyStation;
        this.layoutBottom = layoutBottom;
        this.rcvContent = rcvContent;
        this.tvOk = tvOk;
        this.tvRight = tvRight;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
    }
}
