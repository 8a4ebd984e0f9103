/*
 * Holds a weather query result: city name, realtime data and a future list, each possibly null.
 */
package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

@Keep
data class WeatherResultBean(
    val city: String?,
    val realtime: WeatherRealTimeBean?,
    val future: List<WeatherFutureBean>?
)
