/*
 * Holds seven views of a layout as public final fields: a detail header and detail layout, an
 * empty hint and route text, a container LinearLayout, a RecyclerView and the included title-bar
 * binding. A concrete subclass finds each view and hands all of them to the protected constructor
 * at once, so each field is assigned exactly once.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellenix.mobiletravel.ui.router.widget.RouterDetailHeaderLayout;
import com.tellenix.mobiletravel.ui.router.widget.RouterDetailLayout;

public abstract class ActivityRouterDestinationBinding extends ViewDataBinding {
    @NonNull
    public final RouterDetailHeaderLayout detailHeader;

    @NonNull
    public final RouterDetailLayout detailLayout;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView routeText;

    @NonNull
    public final IncludeTitleBarBinding toolbar;

    /**
     * emptyHint and routeText are both TextView, so swapping their arguments would still compile;
     * only position tells them apart.
     */
    protected ActivityRouterDestinationBinding(Object bindingComponent, View root_, int localFieldCount, RouterDetailHeaderLayout detailHeader, RouterDetailLayout detailLayout, TextView emptyHint, LinearLayout layoutDetail, RecyclerView recyclerView, TextView routeText, IncludeTitleBarBinding toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.detailHeader = detailHeader;
        this.detailLayout = detailLayout;
        this.emptyHint = emptyHint;
        this.layoutDetail = layoutDetail;
        this.recyclerView = recyclerView;
        this.routeText = routeText;
        this.toolbar = toolbar;
    }
}
