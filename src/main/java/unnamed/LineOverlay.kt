/*
 * Builds overlays for one realtime response. draw adds the route polyline, station markers and
 * then bus markers, and fitCamera frames the route; both use the lazily parsed points. Every
 * method does nothing when the map is null. busMarkers becomes non-empty after the first update,
 * so buses are never redrawn; a new response needs a new overlay.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp

/** 在地图上画一条实时公交线路：线路折线、每个站点一个标记、每辆车一个标记 */
class LineOverlay(private val context: Context, private val map: AMap?, private val resp: BusRealtimeInfoResp) {
    private val busMarkers = mutableListOf<Marker>()

    /** lineinfo.polyline 形如 "lng,lat;lng,lat;..."，没有时用站点坐标连线 */
    private val points: List<LatLng> by lazy {
        // Pieces that fail to parse, such as the empty one after a trailing ';', are dropped.
        // "116.40,39.90;" gives one LatLng(39.90, 116.40), with latitude first.
        val line = resp.lineinfo?.polyline.orEmpty().split(';').mapNotNull { p ->
            val xy = p.split(',')
            val lng = xy.getOrNull(0)?.trim()?.toDoubleOrNull()
            val lat = xy.getOrNull(1)?.trim()?.toDoubleOrNull()
            if (lng == null || lat == null) null else LatLng(lat, lng)
        }
        // The fallback is used only when no coordinate parsed. Stations are sorted by order so the
        // line follows the route.
        line.ifEmpty { resp.stations.orEmpty().sortedBy { it.order }.map { LatLng(it.lat, it.lng) } }
    }

    fun draw() {
        val map = map ?: return
        if (points.isNotEmpty()) {
            map.addPolyline(PolylineOptions().addAll(points).width(12f).color(Color.parseColor("#4693FF")))
        }
        // Each station marker has its name as the title and its order number as the snippet.
        resp.stations.orEmpty().forEach {
            map.addMarker(
                MarkerOptions().position(LatLng(it.lat, it.lng)).title(it.station_name.orEmpty()).snippet("${it.order}")
                    .icon(BitmapDescriptorFactory.defaultMarker())
            )
        }
        update()
    }

    /** 把镜头移到能看到整条线路的范围 */
    fun fitCamera() {
        val map = map ?: return
        if (points.isEmpty()) return
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        // Padding is 48 dp converted to pixels, for example 144 at density 3.
        val padding = (48 * context.resources.displayMetrics.density).toInt()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
    }

    /** 标出本次返回的车辆位置（每次返回都会重建覆盖物，故每个覆盖物只标一次） */
    fun update() {
        val map = map ?: return
        if (busMarkers.isNotEmpty()) return
        resp.buses.orEmpty().forEach {
            busMarkers += map.addMarker(
                MarkerOptions().position(LatLng(it.lat, it.lng)).title(it.bus_id.orEmpty())
                    .snippet(if (it.arrived) "已到站" else "距下一站${it.distance}米")
                    .icon(BitmapDescriptorFactory.defaultMarker())
            )
        }
    }
}
