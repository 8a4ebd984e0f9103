// Stand-in for AMap's map SDK (a renderer that cannot run here): a marker icon, kept as where it came from.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The drawable resource of the icon, 0 for a view or the default marker. */
    public int getResourceId() { return resourceId; }

    /** The view the icon was made from, or null. */
    public View getView() { return view; }
}
