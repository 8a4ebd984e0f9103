/*
 * Holds the twenty views of a layout as public final fields, so callers read them instead of
 * looking views up by id. They include the input EditText and its clear, delete and search
 * controls, and history, station, destination and lines sections with their RecyclerViews and more
 * TextViews. There are also a NestedScrollView, an empty-state block and the included title-bar
 * binding. A concrete subclass locates every view and hands them all to the protected constructor,
 * which assigns each field once.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull public final EditText editSearch;
    @NonNull public final ImageView clear;
    @NonNull public final ImageView deleteHistoryButton;
    @NonNull public final ImageView imgDelete;
    /**
     * This is a child binding for the included title bar, not a plain view; its own views are
     * reached through it.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final LinearLayout layoutHistory;
    @NonNull public final LinearLayout layoutLines;
    @NonNull public final LinearLayout layoutStation;
    @NonNull public final NestedScrollView scrollView;
    /**
     * The four RecyclerViews share one type, so only argument position keeps the destination,
     * history, lines and station lists apart.
     */
    @NonNull public final RecyclerView destinationRecycler;
    @NonNull public final RecyclerView historyRecycler;
    @NonNull public final RecyclerView linesRecycler;
    @NonNull public final RecyclerView stationRecycler;
    @NonNull public final TextView destinationMore;
    @NonNull public final TextView emptyHint;
    @NonNull public final TextView linesMore;
    @NonNull public final TextView searchButton;
    @NonNull public final TextView searchTitle;
    @NonNull public final TextView stationMore;

    /**
     * Parameters are grouped by type rather than by screen order, and each is stored in the field
     * of the same name. A subclass must pass them in this exact sequence, since several same-typed
     * neighbours would compile in any order.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root_, int localFieldCount, EditText editSearch,
            ImageView clear, ImageView deleteHistoryButton, ImageView imgDelete, IncludeTitleBarBinding toolbar,
            LinearLayout layoutEmpty, LinearLayout layoutHistory, LinearLayout layoutLines, LinearLayout layoutStation,
            NestedScrollView scrollView, RecyclerView destinationRecycler, RecyclerView historyRecycler,
            RecyclerView linesRecycler, RecyclerView stationRecycler, TextView destinationMore, TextView emptyHint,
            TextView linesMore, TextView searchButton, TextView searchTitle, TextView stationMore) {
        super(bindingComponent, root_, localFieldCount);
        this.editSearch = editSearch;
        this.clear = clear;
        this.deleteHistoryButton = deleteHistoryButton;
        this.imgDelete = imgDelete;
        this.toolbar = toolbar;
        this.layoutEmpty = layoutEmpty;
        this.layoutHistory = layoutHistory;
        this.layoutLines = layoutLines;
        this.layoutStation = layoutStation;
        this.scrollView = scrollView;
        this.destinationRecycler = destinationRecycler;
        this.historyRecycler = historyRecycler;
        this.linesRecycler = linesRecycler;
        this.stationRecycler = stationRecycler;
        this.destinationMore = destinationMore;
        this.emptyHint = emptyHint;
        this.linesMore = linesMore;
        this.searchButton = searchButton;
        this.searchTitle = searchTitle;
        this.stationMore = stationMore;
    }
}
