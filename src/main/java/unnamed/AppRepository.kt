/*
 * Sends API calls as HTTP requests on the IO dispatcher and unwraps the JSON envelope into a
 * Result. The typed calls go through get or post, which capture the full result type and pass it
 * to request. request builds the URL, sends the form, parses the body and turns any exception into
 * a failure.
 */
package unnamed

import com.cssq.base.net.Result
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.AppSettings
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's server API at the base URL of the setting server_url. An answer is
 * {"code":200,"msg":..,"data":..}; any other code is an Error with the server's message, and a
 * request that gets no answer is Error(-1, "网络异常").
 */
open class AppRepository {

    suspend fun getBusLines(cityId: Int, keyword: String): Result<List<BusLineBean>> =
        get("api/bus/lines", mapOf("cityId" to cityId, "keyword" to keyword))

    suspend fun getRealtimeInfo(cityId: Int, lineId: String, linenum: String, staname: String): Result<BusRealtimeInfoResp> =
        get("api/bus/realtime", mapOf("cityId" to cityId, "lineId" to lineId, "linenum" to linenum, "staname" to staname))

    /**
     * These are inline and reified so that a type such as List<BusLineBean> keeps its element type
     * for Gson. Because they are public inline functions, request must stay public for them to
     * call it.
     */
    suspend inline fun <reified T> get(path: String, params: Map<String, Any> = emptyMap()): Result<T> =
        request(path, params, object : TypeToken<T>() {}.type, false)

    suspend inline fun <reified T> post(path: String, params: Map<String, Any>): Result<T> =
        request(path, params, object : TypeToken<T>() {}.type, true)

    suspend fun <T> request(path: String, params: Map<String, Any>, type: Type, post: Boolean): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                // Keys and values are URL-encoded as UTF-8, values through toString: cityId 1 and
                // keyword "a b" give "cityId=1&keyword=a+b".
                val form = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
                }
                val base = AppSettings["server_url"].let { if (it.endsWith("/")) it else "$it/" }
                // GET carries the form as a query string and adds no "?" when there are no params;
                // POST sends the form as the body instead.
                val url = URL(base + path + if (post || form.isEmpty()) "" else "?$form")
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                if (post) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    connection.outputStream.use { it.write(form.toByteArray()) }
                }
                // For status 400 and above the error stream is read, so a JSON envelope in an
                // error response still yields the server's code and msg.
                val stream = if (connection.responseCode < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream
                else connection.errorStream
                val answer = JsonParser.parseString(stream.bufferedReader().use { it.readText() }).asJsonObject
                connection.disconnect()
                // A missing code, a body that isn't JSON or a null error stream throws, and the
                // catch turns it into Error(-1, "网络异常").
                val code = answer.get("code").asInt
                if (code == 200) {
                    Result.Success(Gson().fromJson<T>(answer.get("data"), type))
                } else {
                    Result.Error(code, answer.get("msg")?.asString ?: "网络异常")
                }
            } catch (e: Exception) {
                Result.Error(-1, "网络异常")
            }
        }
}
