package unnamed

import com.amap.api.maps.model.LatLng
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceFormatter {
    /** 两点间的直线距离（米，球面公式） */
    fun distance(startPoint: LatLng, endPoint: LatLng): Double {
        val rad = Math.PI / 180
        val dLat = (endPoint.latitude - startPoint.latitude) * rad
        val dLng = (endPoint.longitude - startPoint.longitude) * rad
        val h = sin(dLat / 2).let { it * it } +
            cos(startPoint.latitude * rad) * cos(endPoint.latitude * rad) * sin(dLng / 2).let { it * it }
        return 2 * 6371000.0 * asin(sqrt(h))
    }

    /** 距离文字：不足 1 公里为 "350m"，否则保留一位小数 "1.2km" */
    fun formatDistance(startPoint: LatLng, endPoint: LatLng): String {
        val m = distance(startPoint, endPoint).roundToInt()
        return if (m < 1000) "${m}m" else String.format(Locale.ROOT, "%.1fkm", m / 1000.0)
    }
}
