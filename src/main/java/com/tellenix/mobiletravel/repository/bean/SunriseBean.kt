package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/** Times as "HH:mm". */
@Keep
data class SunriseBean(val sunrise: String? = null, val sunset: String? = null)
