/*
 * Checks that AMap searches go over HTTP to the server named by server_url at the time of the
 * search. A local HttpServer on a free loopback port records request paths. It answers the bus
 * stop path with one station and every other path with an empty OK. The setting is applied only
 * after AmapSetup.init, and @After clears it.
 */
package com.tellenix.mobiletravel

import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AmapSetupTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearSettings() {
        System.clearProperty("server_url")
    }

    @Test
    fun searchGoesOverHttpToTheServerOfTheSettingAtRequestTime() {
        // A thread-safe list, because the server's handler thread appends while the test thread
        // reads.
        val paths = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                paths += ex.requestURI.path
                val body = (if (ex.requestURI.path == "/v3/bus/stopname") STOP else OK).toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            AmapSetup.init(app)
            System.setProperty("server_url", "http://127.0.0.1:${server.address.port}/")
            assertEquals("127.0.0.1:1", AMapUtilCoreApi.getNetProxy().onHostProxy("adiu.amap.com", "/ws/device/adius"))
            // searchBusStation runs synchronously, so the request has finished when it returns.
            val result = BusStationSearch(app, BusStationQuery("天安门", "010")).searchBusStation()
            assertEquals("1路(老山--四惠)", result.busStations.single().busLineItems.single().busLineName)
            assertTrue("/v3/bus/stopname" in paths)
        } finally {
            server.stop(0)
        }
    }

    private companion object {
        const val OK = """{"status":"1","info":"OK","infocode":"10000","count":"0"}"""
        const val STOP = """{"status":"1","info":"OK","infocode":"10000","count":"1","busstops":[{"id":"BV1","name":"天安门东","location":"116.401,39.907","buslines":[{"id":"L1","name":"1路(老山--四惠)","start_stop":"老山","end_stop":"四惠"}]}]}"""
    }
}
