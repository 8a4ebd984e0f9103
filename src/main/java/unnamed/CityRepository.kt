/*
 * Fetches city data through the inherited get, so it shares that URL building and error handling.
 * Results are the repository.bean CityBean, not the CityBean in this package.
 */
package unnamed

import com.cssq.base.net.Result
import com.tellenix.mobiletravel.repository.bean.CityBean

/**
 * The cities the server's bus service knows.
 */
class CityRepository : AppRepository() {

    suspend fun getCityList(): Result<List<CityBean>> = get("api/city/list")

    suspend fun checkCity(city: String): Result<CityBean> = get("api/city/check", mapOf("city" to city))
}
