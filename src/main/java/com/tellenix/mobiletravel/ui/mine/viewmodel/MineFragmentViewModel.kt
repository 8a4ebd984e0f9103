/*
 * Backs the Mine screen by launching coroutines in viewModelScope that build request maps, call
 * MineRepository for sunrise and weather data, or write a bus line to a local table. Network
 * results reach the caller through callbacks rather than LiveData, and each result is passed to
 * handleResult after its success branch is attached. The bus-line insert uses only ThirdBusLineDao
 * and never the repository.
 */
package com.tellenix.mobiletravel.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.handleResult
import com.cssq.base.net.onSuccess
import com.cssq.base.util.LogUtil
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.MineRepository
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CenterInfoBean
import com.tellenix.mobiletravel.repository.bean.MemberInfo
import com.tellenix.mobiletravel.repository.bean.SunriseBean
import com.tellenix.mobiletravel.repository.bean.WeatherBean
import kotlinx.coroutines.launch

open class MineFragmentViewModel : BaseViewModel<MineRepository>() {
    private var mutableMemberInfo = MutableLiveData<MemberInfo>()
    private val mutableCenterInfo = MutableLiveData<CenterInfoBean>()
    val centerInfo: LiveData<CenterInfoBean> = mutableCenterInfo

    private val mutableStatus = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = mutableStatus

    fun getSunriseAndSunset(areaId: String, callBack: (SunriseBean) -> Unit) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // Besides the area, each sunrise request sends fixed project identifiers from
            // ProjectJsonConfig and isJieMi set to "1".
            map["isJieMi"] = "1"
            map["areaId"] = areaId
            map["projectId"] = ProjectJsonConfig.projectId
            map["appClient"] = ProjectJsonConfig.appClient
            val result = repository.getSunrise(map)
            handleResult(result.onSuccess {
                // A null success payload is dropped silently, so the callback may never run; the
                // payload is logged only after the callback returns.
                if (it != null) {
                    callBack(it)
                    LogUtil.i("${it}")
                }
            })
        }
    }

    fun getWeatherInfo(cityName: String, callBack: (WeatherBean) -> Unit) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // Every 市 character is removed, not just a trailing one, so a name containing it twice
            // loses both.
            if (cityName.contains("市")){
                map["cityName"] = cityName.replace("市","")
            } else{
                map["cityName"] = cityName
            }
            val result = repository.getWeather(map)
            handleResult(result.onSuccess {
                // The callback runs only for a non-null response whose error_code is 0; any other
                // code is ignored here.
                if (it!=null&&it.error_code==0){
                    callBack(it)
                }
            })
        }
    }

    fun insert(busLine: BusLineBean, callback: () -> Unit) {
        viewModelScope.launch {
            // Duplicates are judged by station name alone; a null name is looked up and stored as
            // an empty string.
            val list = ThirdBusLineDao.queryByStaname(busLine.bus_staname ?: "")
            if (list.isNullOrEmpty()) {
                val bean = ThirdBusLineBean(busLine.bus_linestrid?:"", busLine.bus_linenum?:"", busLine.bus_staname?:"", busLine.bus_stastan?:"",
                    busLine.bus_endstan?:"")
                ThirdBusLineDao.insert(bean)
            }
            // Runs whether or not a row was inserted, so callers can't tell a new save from an
            // existing one.
            callback()
        }
    }
}
