/*
 * Adds a marker with a resource icon to a MapView's map and returns it. The activity argument is
 * ignored; only the view, position, title and icon are used.
 */
package unnamed

import android.content.Context
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

object MapMarkerHelper {
    /** 在地图上 latLng 处加一个带标题、图标的标记 */
    @Suppress("UNUSED_PARAMETER")
    fun addMarker(activity: Context, mapView: MapView, latLng: LatLng, title: String, iconResId: Int): Marker =
        mapView.map.addMarker(
            MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource(iconResId))
        )
}
