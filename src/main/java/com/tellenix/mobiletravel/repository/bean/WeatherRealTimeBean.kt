/*
 * Current weather model; all seven fields are nullable strings defaulting to null, and @Keep keeps
 * their names from shrinking.
 */
package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

@Keep
data class WeatherRealTimeBean(
    val temperature: String? = null,
    val humidity: String? = null,
    val info: String? = null,
    val wid: String? = null,
    val direct: String? = null,
    val power: String? = null,
    val aqi: String? = null
)
