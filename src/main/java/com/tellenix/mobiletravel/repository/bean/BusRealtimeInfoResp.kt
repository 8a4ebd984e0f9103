package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/**
 * A line's real-time answer: the line, its stops in order and the buses on it.
 */
@Keep
data class BusRealtimeInfoResp(
    val lineinfo: LineInfo? = null,
    val stations: List<StationInfo>? = null,
    val buses: List<BusInfo>? = null
) {
    /** polyline is "lng,lat;lng,lat;..."; other_lineid is the reverse direction's line id. */
    @Keep
    data class LineInfo(
        val line_id: String? = null,
        val line_name: String? = null,
        val start_stan: String? = null,
        val end_stan: String? = null,
        val first_time: String? = null,
        val last_time: String? = null,
        val price: String? = null,
        val other_lineid: String? = null,
        val polyline: String? = null
    )

    /** order is 1-based along the line. */
    @Keep
    data class StationInfo(
        val station_id: String? = null,
        val station_name: String? = null,
        val order: Int = 0,
        val lat: Double = 0.0,
        val lng: Double = 0.0
    )

    /** order is the stop the bus last passed or is at (arrived); distance is metres to the next stop. */
    @Keep
    data class BusInfo(
        val bus_id: String? = null,
        val order: Int = 0,
        val arrived: Boolean = false,
        val distance: Int = 0,
        val lat: Double = 0.0,
        val lng: Double = 0.0
    )
}
