/*
 * Holds the play image, the root linear layout, the line name text and the origin-end text of one
 * bus line row, assigned once in the constructor from views the generated subclass passes in.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeStationBuslineBinding extends ViewDataBinding {
    @NonNull public final ImageView imagePlay;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView tvLineName;
    @NonNull public final TextView tvOriginEnd;

    /**
     * The parameter order here is image, layout, name, origin-end, which differs from the slot
     * order in the subclass id table.
     */
    protected ItemHomeStationBuslineBinding(Object bindingComponent, View root_, int localFieldCount,
            ImageView imagePlay, LinearLayout rootLayout, TextView tvLineName, TextView tvOriginEnd) {
        super(bindingComponent, root_, localFieldCount);
        this.imagePlay = imagePlay;
        this.rootLayout = rootLayout;
        this.tvLineName = tvLineName;
        this.tvOriginEnd = tvOriginEnd;
    }
}
