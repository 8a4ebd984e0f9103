/*
 * Holds final references to a ShapeLinearLayout and a TextView from an item layout. A generated
 * subclass sets them once through the protected constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemSubwayCityListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The content layout comes first, then the name text, matching the order in which the subclass
     * passes them.
     */
    protected ItemSubwayCityListBinding(Object bindingComponent, View root_, int localFieldCount, ShapeLinearLayout contentLayout,
                                        TextView nameText) {
        super(bindingComponent, root_, localFieldCount);
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }
}
