// Stand-in for AMap's map SDK (a renderer that cannot run here): the camera changes the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom));
    }

    /** Centres the bounds and takes the largest zoom (of a 256-pixel world tile) at which they fit the view less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double x = Math.max(ne.longitude - sw.longitude, 1e-6) / 360, y = Math.max(mercatorY(ne) - mercatorY(sw), 1e-6);
            double fit = Math.min((w - 2 * padding) / x, (h - 2 * padding) / y) / 256;
            float zoom = fit > 0 ? (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2))) : c.zoom;
            return new CameraPosition(centre, zoom);
        });
    }

    private static double mercatorY(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
