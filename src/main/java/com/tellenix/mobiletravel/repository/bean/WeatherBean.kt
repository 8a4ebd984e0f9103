package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/**
 * The weather answer; error_code 0 means result holds the city's weather.
 */
@Keep
data class WeatherBean(
    val reason: String? = null,
    val error_code: Int = 0,
    val result: WeatherResultBean? = null
)
