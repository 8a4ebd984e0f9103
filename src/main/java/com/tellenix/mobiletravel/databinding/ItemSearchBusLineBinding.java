/*
 * Holds seven views of one bus line search result row: the start and end station texts, the line
 * name and origin-end texts, the play image, a station linear layout and a shaped realtime layout.
 * Each is assigned once in the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemSearchBusLineBinding extends ViewDataBinding {
    @NonNull public final TextView tvEndStation;
    @NonNull public final ImageView imagePlay;
    @NonNull public final ShapeLinearLayout layoutBusRealtime;
    @NonNull public final LinearLayout layoutStation;
    @NonNull public final TextView tvStartStation;
    @NonNull public final TextView tvBusLineName;
    @NonNull public final TextView tvOriginEnd;

    /**
     * Arguments are stored by position, so a caller must pass the views in this exact order; the
     * end station text comes first and the origin-end text last.
     */
    protected ItemSearchBusLineBinding(Object bindingComponent, View root_, int localFieldCount, TextView tvEndStation,
            ImageView imagePlay, ShapeLinearLayout layoutBusRealtime, LinearLayout layoutStation, TextView tvStartStation,
            TextView tvBusLineName, TextView tvOriginEnd) {
        super(bindingComponent, root_, localFieldCount);
        this.tvEndStation = tvEndStation;
        this.imagePlay = imagePlay;
        this.layoutBusRealtime = layoutBusRealtime;
        this.layoutStation = layoutStation;
        this.tvStartStation = tvStartStation;
        this.tvBusLineName = tvBusLineName;
        this.tvOriginEnd = tvOriginEnd;
    }
}
