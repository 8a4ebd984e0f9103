package com.tellenix.mobiletravel

import android.os.Looper
import android.view.View.MeasureSpec
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmapSetupTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearSettings() {
        System.clearProperty("server_url")
        System.clearProperty("location_fix")
    }

    @Test
    fun searchGoesOverHttpToTheServerOfTheSettingAtRequestTime() {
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
            val result = BusStationSearch(app, BusStationQuery("天安门", "010")).searchBusStation()
            assertEquals("1路(老山--四惠)", result.busStations.single().busLineItems.single().busLineName)
            assertTrue("/v3/bus/stopname" in paths)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun locationReportsTheFixOfTheSettingOnTheMainLooperOrAnError() {
        val fixes = mutableListOf<AMapLocation>()
        val client = AMapLocationClient(app).apply { setLocationListener { fixes += it } }
        client.startLocation()
        assertTrue(fixes.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        with(fixes.single()) {
            assertEquals(0, errorCode)
            assertEquals(116.3972, longitude, 0.0)
            assertEquals(listOf("北京市", "010", "110101", "天安门"), listOf(city, cityCode, adCode, poiName))
        }
        System.setProperty("location_fix", "")
        client.startLocation()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fixes[1].errorCode != 0 && fixes[1].errorInfo.isNotEmpty())
    }

    @Test
    fun mapKeepsItsStateAndCallsTheLoadedListenerOnceLaidOut() {
        val view = MapView(app)
        var loaded = 0
        view.map.setOnMapLoadedListener { loaded++ }
        val a = LatLng(39.907, 116.391)
        val b = LatLng(39.907, 116.401)
        view.map.addMarker(MarkerOptions().position(a).title("天安门西"))
        assertEquals(0, loaded)
        repeat(2) {
            view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
            view.layout(0, 0, 400, 400 + it)
        }
        assertEquals(1, loaded)
        view.map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(a).include(b).build(), 20))
        assertEquals(116.396, view.map.cameraPosition.target.longitude, 1e-9)
        assertEquals(853f, AMapUtils.calculateLineDistance(a, b), 1f)
        assertEquals("天安门西", view.map.mapScreenMarkers.single().title)
        view.map.clear()
        assertTrue(view.map.mapScreenMarkers.isEmpty())
    }

    private companion object {
        const val OK = """{"status":"1","info":"OK","infocode":"10000","count":"0"}"""
        const val STOP = """{"status":"1","info":"OK","infocode":"10000","count":"1","busstops":[{"id":"BV1","name":"天安门东","location":"116.401,39.907","buslines":[{"id":"L1","name":"1路(老山--四惠)","start_stop":"老山","end_stop":"四惠"}]}]}"""
    }
}
