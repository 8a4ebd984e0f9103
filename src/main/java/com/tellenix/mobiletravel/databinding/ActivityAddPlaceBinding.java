/*
 * Holds the views of a place search layout in final fields: the search field and button, a history
 * block with its list and delete buttons, a destination list inside a scroll view, an empty-state
 * block, and the included title bar. Each is set once by the constructor a subclass calls. With no
 * variables declared, the binding only carries references.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddPlaceBinding extends ViewDataBinding {
    @NonNull public final EditText searchEdit;
    @NonNull public final ImageView deleteHistoryButton;
    @NonNull public final ImageView imgDelete;
    /**
     * The title bar's own binding rather than its root view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final LinearLayout layoutHistory;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView destinationRecycler;
    @NonNull public final RecyclerView historyRecycler;
    @NonNull public final TextView currentLocationText;
    @NonNull public final TextView emptyHintText;
    @NonNull public final TextView searchButton;
    @NonNull public final TextView searchTitleText;

    /**
     * Parameters run in field order, grouped by view type, so a subclass must pass its slots in
     * this order rather than in layout order.
     */
    protected ActivityAddPlaceBinding(Object bindingComponent, View root_, int localFieldCount, EditText searchEdit,
            ImageView deleteHistoryButton, ImageView imgDelete, IncludeTitleBarBinding toolbar, LinearLayout layoutEmpty,
            LinearLayout layoutHistory, NestedScrollView scrollView, RecyclerView destinationRecycler,
            RecyclerView historyRecycler, TextView currentLocationText, TextView emptyHintText, TextView searchButton,
            TextView searchTitleText) {
        // The subclass shown here passes 0, as no observable fields are bound.
        super(bindingComponent, root_, localFieldCount);
        this.searchEdit = searchEdit;
        this.deleteHistoryButton = deleteHistoryButton;
        this.imgDelete = imgDelete;
        this.toolbar = toolbar;
        this.layoutEmpty = layoutEmpty;
        this.layoutHistory = layoutHistory;
        this.scrollView = scrollView;
        this.destinationRecycler = destinationRecycler;
        this.historyRecycler = historyRecycler;
        this.currentLocationText = currentLocationText;
        this.emptyHintText = emptyHintText;
        this.searchButton = searchButton;
        this.searchTitleText = searchTitleText;
    }
}
