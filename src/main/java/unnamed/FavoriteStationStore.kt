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

    /**
     * Keyed by bus_staname. An existing name is not added twice, yet the same toast shows either
     * way.
     */
    fun addBusLine(stationName: BusLineBean) {
        val busLines = getBusLines()
        var canAdd = true
        for (busLineBean in busLines) {
            if (busLineBean.bus_staname == stationName.bus_staname) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            busLines.add(stationName)
            MMKVUtil.save("bus_line", GsonUtils.getGson().toJson(busLines))
        }
        ToastUtil.showShort("已添加为常用路线")
    }

    /**
     * Keyed by stationName and stored under "station". A duplicate is skipped but still toasts
     * success.
     */
    fun addStation(stationName: HomeStationBean) {
        val stations = getStations()
        var canAdd = true
        for (station in stations) {
            if (station.stationName == stationName.stationName) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            stations.add(stationName)
            MMKVUtil.save("station", GsonUtils.getGson().toJson(stations))
        }
        ToastUtil.showShort("收藏成功")
    }

    /**
     * Keyed by name and stored under "location". A duplicate is skipped but still toasts success.
     */
    fun addDestination(stationName: SearchDestinationBean) {
        val destinations = getDestinations()
        var canAdd = true
        for (result in destinations) {
            if (result.name == stationName.name) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            destinations.add(stationName)
            MMKVUtil.save("location", GsonUtils.getGson().toJson(destinations))
        }
        ToastUtil.showShort("收藏成功")
    }

    fun removeBusLine(stationName: BusLineBean) {
        val busLines = getBusLines()
        // Removes every entry with that name. The list is saved even when nothing matched.
        busLines.removeAll {
            it.bus_staname == stationName.bus_staname
        }
        MMKVUtil.save("bus_line", GsonUtils.getGson().toJson(busLines))
        ToastUtil.showShort("已取消常用路线")
    }

    fun removeStation(stationName: HomeStationBean) {
        val stations = getStations()
        stations.removeAll {
            it.stationName == stationName.stationName
        }
        MMKVUtil.save("station", GsonUtils.getGson().toJson(stations))
        ToastUtil.showShort("取消收藏")
        favoriteChanged = true
    }

    fun removeDestination(stationName: SearchDestinationBean) {
        val destinations = getDestinations()
        destinations.removeAll {
            it.name == stationName.name
        }
        MMKVUtil.save("location", GsonUtils.getGson().toJson(destinations))
        ToastUtil.showShort("取消收藏")
    }

    /**
     * Matches by name only; each call reads and parses the stored JSON again.
     */
    fun hasBusLine(stationName: String): Boolean {
        val busLines = getBusLines()
        return busLines.filter { it.bus_staname == stationName }.isNotEmpty()
    }

    fun hasStation(stationName: String): Boolean {
        val stations = getStations()
        return stations.filter { it.stationName == stationName }.isNotEmpty()
    }

    fun hasDestination(stationName: String): Boolean {
        val destinations = getDestinations()
        return destinations.filter { it.name == stationName }.isNotEmpty()
    }

    /**
     * Returns a fresh mutable list; changes persist only when saved again. A missing key reads as
     * the default, giving an empty list.
     */
    fun getBusLines(): MutableList<BusLineBean> {
        val result: MutableList<BusLineBean> = ArrayList()
        val value = MMKVUtil["bus_line", ""]
        if (value.isNotEmpty()) {
            // The type token keeps the element type, so Gson builds BusLineBean objects rather
            // than maps.
            val destinationList: MutableList<BusLineBean> =
                GsonUtils.getGson().fromJson(value, BusLineListType().type)
            result.addAll(destinationList)
        }
        return result
    }

    fun getStations(): MutableList<HomeStationBean> {
        val result: MutableList<HomeStationBean> = ArrayList()
        val value = MMKVUtil["station", ""]
        if (value.isNotEmpty()) {
            val destinationList: MutableList<HomeStationBean> =
                GsonUtils.getGson().fromJson(value, StationListType().type)
            result.addAll(destinationList)
        }
        return result
    }

    fun getDestinations(): MutableList<SearchDestinationBean> {
        val result: MutableList<SearchDestinationBean> = ArrayList()
        val value = MMKVUtil["location", ""]
        if (value.isNotEmpty()) {
            val destinationList: MutableList<SearchDestinationBean> =
                GsonUtils.getGson().fromJson(value, DestinationListType().type)
            result.addAll(destinationList)
        }
        return result
    }
}
