// Stand-in for AMap's map SDK (a renderer that cannot run here): the map's state (camera, markers), no drawing.
package com.amap.api.maps;

import android.view.View;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener { void onMapLoaded(); }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapLoadedListener loadedListener;
    private boolean loaded;

    AMap(View view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { camera = update.apply(camera, view.getWidth(), view.getHeight()); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Nothing is kept or drawn in this stub, whereas AMap draws the line on the map.
     */
    public Polyline addPolyline(PolylineOptions options) { return new Polyline(); }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void clear() { markers.clear(); }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) { loadedListener = listener; }

    public String getTerrainApprovalNumber() { return "GS(0000)0000号"; }

    /**
     * Fires the loaded callback on the first layout, and only once, whereas AMap fires it when the
     * map has finished loading.
     */
    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }
}
