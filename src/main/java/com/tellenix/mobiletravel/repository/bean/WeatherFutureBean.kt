/*
 * One forecast day; all fields are nullable strings defaulting to null, and @Keep keeps their
 * names from shrinking.
 */
package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

@Keep
data class WeatherFutureBean(
    val date: String? = null,
    val temperature: String? = null,
    val weather: String? = null,
    val wid: String? = null,
    val direct: String? = null
)
