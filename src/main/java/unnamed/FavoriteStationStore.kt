/*
 * Keeps three favorite lists, bus lines, stations and destinations, as JSON strings in MMKV under
 * "bus_line", "station" and "location". Every add or remove reads the whole list back, changes it
 * in memory, re-serializes the full list with Gson under the same key and shows a toast. Reads
 * decode the stored string with the matching TypeToken subclass and hand back a fresh mutable
 * copy. Bus lines are identified by bus_staname, stations by stationName and destinations by name,
 * with exact, case-sensitive comparison.
 */
package unnamed

import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean

/**
 * 收藏的公交站、目的地
 */
object FavoriteStationStore {

    private var favoriteChanged = false

    fun addBusLine(busLine: BusLineBean) {
        val busLines = getBusLines()
        // An entry whose bus_staname already exists is dropped and nothing is written.
        var canAdd = true
        for (busLineBean in busLines) {
            if (busLineBean.bus_staname == busLine.bus_staname) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            busLines.add(busLine)
            MMKVUtil.save("bus_line", GsonUtils.getGson().toJson(busLines))
        }
        // The toast appears whether or not the line was actually added.
        ToastUtil.showShort("已添加为常用路线")
    }

    fun addStation(stationBean: HomeStationBean) {
        val stations = getStations()
        // Same name-based duplicate rule: a station with an existing stationName is not saved,
        // even if its other fields differ.
        var canAdd = true
        for (station in stations) {
            if (station.stationName == stationBean.stationName) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            stations.add(stationBean)
            MMKVUtil.save("station", GsonUtils.getGson().toJson(stations))
        }
        ToastUtil.showShort("收藏成功")
    }

    fun addDestination(destination: SearchDestinationBean) {
        val destinations = getDestinations()
        // Duplicates are detected by name only, as for bus lines and stations.
        var canAdd = true
        for (saved in destinations) {
            if (saved.name == destination.name) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            destinations.add(destination)
            MMKVUtil.save("location", GsonUtils.getGson().toJson(destinations))
        }
        ToastUtil.showShort("收藏成功")
    }

    fun removeBusLine(busLine: BusLineBean) {
        val busLines = getBusLines()
        // Every entry with a matching name is removed, and the list is written back even if none
        // matched.
        busLines.removeAll {
            it.bus_staname == busLine.bus_staname
        }
        MMKVUtil.save("bus_line", GsonUtils.getGson().toJson(busLines))
        ToastUtil.showShort("已取消常用路线")
    }

    fun removeStation(station: HomeStationBean) {
        val stations = getStations()
        stations.removeAll {
            it.stationName == station.stationName
        }
        MMKVUtil.save("station", GsonUtils.getGson().toJson(stations))
        ToastUtil.showShort("取消收藏")
        // Set only after a station removal has been saved.
        favoriteChanged = true
    }

    fun removeDestination(destination: SearchDestinationBean) {
        val destinations = getDestinations()
        destinations.removeAll {
            it.name == destination.name
        }
        MMKVUtil.save("location", GsonUtils.getGson().toJson(destinations))
        ToastUtil.showShort("取消收藏")
    }

    fun hasBusLine(lineName: String): Boolean {
        val busLines = getBusLines()
        // True when at least one saved line has exactly this bus_staname.
        return busLines.filter { it.bus_staname == lineName }.isNotEmpty()
    }

    fun hasStation(stationName: String): Boolean {
        val stations = getStations()
        return stations.filter { it.stationName == stationName }.isNotEmpty()
    }

    fun hasDestination(name: String): Boolean {
        val destinations = getDestinations()
        return destinations.filter { it.name == name }.isNotEmpty()
    }

    fun getBusLines(): MutableList<BusLineBean> {
        val result: MutableList<BusLineBean> = ArrayList()
        // An empty stored value means nothing was saved yet, so an empty list is returned.
        val value = MMKVUtil["bus_line", ""]
        if (value.isNotEmpty()) {
            val busLines: MutableList<BusLineBean> =
                GsonUtils.getGson().fromJson(value, BusLineListType().type)
            // Copying into a new ArrayList gives callers a mutable list they can change and pass
            // back to save.
            result.addAll(busLines)
        }
        return result
    }

    fun getStations(): MutableList<HomeStationBean> {
        val result: MutableList<HomeStationBean> = ArrayList()
        val value = MMKVUtil["station", ""]
        // Same empty-means-none rule as getBusLines.
        if (value.isNotEmpty()) {
            val stations: MutableList<HomeStationBean> =
                GsonUtils.getGson().fromJson(value, StationListType().type)
            result.addAll(stations)
        }
        return result
    }

    fun getDestinations(): MutableList<SearchDestinationBean> {
        val result: MutableList<SearchDestinationBean> = ArrayList()
        val value = MMKVUtil["location", ""]
        // Same empty-means-none rule as getBusLines.
        if (value.isNotEmpty()) {
            val destinationList: MutableList<SearchDestinationBean> =
                GsonUtils.getGson().fromJson(value, DestinationListType().type)
            result.addAll(destinationList)
        }
        return result
    }
}
