package com.tellenix.mobiletravel.data

import android.os.Looper
import androidx.lifecycle.LiveData
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import com.tellenix.mobiletravel.repository.bean.SunriseBean
import com.tellenix.mobiletravel.repository.bean.WeatherBean
import com.tellenix.mobiletravel.ui.history.viewmodel.HistoryFragmentViewModel
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import com.tellenix.mobiletravel.ui.home.viewmodel.SelectCityActivityViewModel
import com.tellenix.mobiletravel.ui.mine.viewmodel.FeedbackViewModel
import com.tellenix.mobiletravel.ui.realtime.viewmodel.RealtimeBusLineActivityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The view models against the stand-in server, and the rules of the history database. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    @get:Rule
    val server = StubServerRule()

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no answer in time", done())
    }

    private fun <T> call(start: ((T) -> Unit) -> Unit): T {
        val box = arrayListOf<T>()
        start { box += it }
        waitFor { box.isNotEmpty() }
        return box[0]
    }

    private fun <T> valueOf(data: LiveData<T>): T {
        waitFor { data.value != null }
        return data.value!!
    }

    @Test
    fun linesAreFoundInsertedOnceAndUnknownCityAnswersEmpty() {
        val home = HomeFragmentViewModel()
        val lines = call<List<BusLineBean>> { home.getBusLines(73, "1", it) }
        val one = lines.filter { it.bus_staname == "1" }
        assertEquals(2, one.size)
        assertEquals(setOf("西单路口东", "北京站口东"), one.map { it.bus_stastan }.toSet())
        assertEquals(emptyList<BusLineBean>(), call<List<BusLineBean>> { home.getBusLines(9999, "1", it) })
        assertEquals("该城市暂不支持", ShadowToast.getTextOfLatestToast())

        call<Unit> { cb -> home.insert(one[0]) { cb(Unit) } }
        call<Unit> { cb -> home.insert(one[1]) { cb(Unit) } }
        assertEquals(1, runBlocking { ThirdBusLineDao.queryByStaname("1") }.size)

        val search = SearchActivityViewModel()
        search.queryBusLines(73, "") {}
        assertEquals(emptyList<BusLineBean>(), valueOf(search.busLines))
    }

    @Test
    fun realtimeInfoLeadsToTheReverseLineAndAnUnknownLineFails() {
        val vm = RealtimeBusLineActivityViewModel()
        vm.loadBusLineDetail(73, "110100013110", "1路", "1")
        val there = valueOf(vm.getBusLineDetailResp())
        val info = there.lineinfo!!
        assertEquals("110100013111", info.other_lineid)
        assertEquals((1..5).toList(), there.stations!!.map { it.order })
        assertEquals(info.start_stan, there.stations!!.first().station_name)
        assertEquals(5, info.polyline!!.split(";").size)
        there.buses!!.forEach { assertTrue(it.order in 1..5 && it.distance >= 0) }

        vm.loadBusLineDetail(73, info.other_lineid!!, "1路", "1")
        waitFor { vm.getBusLineDetailResp().value !== there }
        val back: BusRealtimeInfoResp = vm.getBusLineDetailResp().value!!
        assertEquals("110100013110", back.lineinfo!!.other_lineid)
        assertEquals(there.stations!!.reversed().map { it.station_name }, back.stations!!.map { it.station_name })

        vm.loadBusLineDetail(73, "nope", "", "")
        assertEquals("缺少该公交线路信息", valueOf(vm.getErrorMessage()))
    }

    @Test
    fun weatherSunriseCitiesAndFeedback() {
        val home = HomeFragmentViewModel()
        val weather = call<WeatherBean> { home.getWeatherInfo("北京市", it) }
        assertEquals(0, weather.error_code)
        assertTrue(weather.result!!.realtime!!.temperature!!.toInt() in -40..50)
        assertEquals(5, weather.result!!.future!!.size)
        val sun = call<SunriseBean> { home.getSunriseAndSunset("110101", it) }
        assertTrue(sun.sunrise!! < sun.sunset!!)

        val cities = SelectCityActivityViewModel()
        cities.loadCities()
        val groups = valueOf(cities.cityGroups)
        assertTrue(groups[0][0].isLocation == true)
        assertEquals(listOf("北京市", "上海市"), groups[0].drop(1).map { it.city })
        assertEquals(listOf("G"), groups.drop(1).map { it[0].pinyin.take(1).uppercase() })
        assertEquals("73", cities.cityList.first { it.city == "北京市" }.cityid)
        assertEquals("ok", call<String> { cb -> cities.checkCity("北京市", { cb("ok") }, { cb("no") }) })
        assertEquals("no", call<String> { cb -> cities.checkCity("广州市", { cb("ok") }, { cb("no") }) })

        val feedback = FeedbackViewModel()
        feedback.doCommitContent("", "")
        waitFor { ShadowToast.getTextOfLatestToast() == "反馈内容不能为空" }
        assertNull(feedback.commitResult.value)
        feedback.doCommitContent("站名写错了", "13800000000")
        assertTrue(valueOf(feedback.commitResult))
    }

    @Test
    fun historyPagesNewestFirstAndDeletes() {
        val history = HistoryFragmentViewModel()
        runBlocking { (1..25).forEach { ThirdBusLineDao.insert(ThirdBusLineBean("id$it", "${it}路", "$it", "甲", "乙")) } }
        val pages = (0..2).map { page ->
            history.getBusLines().value = null
            history.queryByBusLine(page, 10)
            valueOf(history.getBusLines())!!
        }
        assertEquals(listOf(10, 10, 5), pages.map { it.size })
        assertEquals((25 downTo 1).map { "$it" }, pages.flatten().map { it.busStaname })

        history.deleteBusLine(pages[0][0])
        waitFor { runBlocking { ThirdBusLineDao.queryByStaname("25") }.isEmpty() }
        history.getBusLines().value = null
        history.queryByBusLine(0, 10)
        assertEquals("24", valueOf(history.getBusLines())!![0].busStaname)
    }
}
