/*
 * Abstract holder for the location search screen's views: a text field with a clear icon and
 * search button, a current-location label, a history section with its own list and delete icon,
 * and a result list. The subclass finds each view once and the constructor stores it in a public
 * final field. The title bar arrives as a separate included binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocationSearchBinding extends ViewDataBinding {
    @NonNull public final EditText editLocation;
    @NonNull public final ImageView clear;
    @NonNull public final ImageView deleteHistoryButton;
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout llHistory;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView recyclerViewHistory;
    @NonNull public final TextView currentLocationText;
    @NonNull public final TextView searchButton;

    /**
     * Parameter order follows the field order, not the slot order used by the subclass, so
     * arguments must be matched by name when changing either side.
     */
    protected ActivityLocationSearchBinding(Object bindingComponent, View root_, int localFieldCount,
            EditText editLocation, ImageView clear, ImageView deleteHistoryButton, IncludeTitleBarBinding toolbar,
            LinearLayout llHistory, RecyclerView recyclerView, RecyclerView recyclerViewHistory, TextView currentLocationText,
            TextView searchButton) {
        super(bindingComponent, root_, localFieldCount);
        this.editLocation = editLocation;
        this.clear = clear;
        this.deleteHistoryButton = deleteHistoryButton;
        this.toolbar = toolbar;
        this.llHistory = llHistory;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.currentLocationText = currentLocationText;
        this.searchButton = searchButton;
    }
}
