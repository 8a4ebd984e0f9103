/*
 * Holds final, typed references to nine views of a history-list layout: an empty-state panel, two
 * edit-mode bars, a refreshable RecyclerView and four text actions. A subclass finds the views and
 * passes them up once through the protected constructor, so each reference stays fixed for the
 * life of the binding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final LinearLayout llEdit;
    @NonNull public final LinearLayout llEditing;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView tvSelectAll;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvDone;
    @NonNull public final TextView tvSearch;

    /**
     * The first three arguments go straight to ViewDataBinding. localFieldCount is the number of
     * observable fields the binding watches, and the subclass passes 0.
     */
    protected FragmentHistoryBinding(Object bindingComponent, View root_, int localFieldCount, LinearLayout layoutEmpty,
            LinearLayout llEdit, LinearLayout llEditing, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TextView tvSelectAll, TextView tvDelete, TextView tvDone, TextView tvSearch) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.llEdit = llEdit;
        this.llEditing = llEditing;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvSelectAll = tvSelectAll;
        this.tvDelete = tvDelete;
        this.tvDone = tvDone;
        this.tvSearch = tvSearch;
    }
}
