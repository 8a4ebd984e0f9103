/*
 * Adds three server calls to the inherited AppRepository: each passes the caller's parameter map
 * unchanged to the inherited get or post with its API path and returns the typed Result.
 */
package com.tellenix.mobiletravel.repository

import com.cssq.base.net.Result
import com.tellenix.mobiletravel.repository.bean.SunriseBean
import com.tellenix.mobiletravel.repository.bean.WeatherBean
import unnamed.AppRepository

/**
 * Weather, sunrise and feedback on the app's server, besides the bus lines of AppRepository.
 */
class MineRepository : AppRepository() {

    suspend fun getSunrise(map: HashMap<String, Any>): Result<SunriseBean> = get("api/sunrise", map)

    suspend fun getWeather(map: HashMap<String, Any>): Result<WeatherBean> = get("api/weather", map)

    suspend fun commitFeedback(map: HashMap<String, Any>): Result<Any> = post("api/feedback", map)
}
