/*
 * City model whose constructor fields take part in data-class equality and copy, while pinyin and
 * the hot, location and select flags in the body do not.
 */
package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/**
 * A city of the server's bus service; cityid is the server's city id (numeric text).
 */
@Keep
data class CityBean(
    var cityid: String? = null,
    var city: String? = null,
    val errorState: Boolean = false,
    val isServe: Boolean = false,
    val isCurrentCity: Boolean = false
) {
    var pinyin: String = ""
    var isHot: Boolean? = false
    var isLocation: Boolean? = false
    var isSelect: Boolean? = false
}
