/*
 * Loads the served cities and arranges them for the city picker, and asks the server whether a
 * typed city is served. loadCities fills cityList and cityGroups together; checkCity reports
 * through two callbacks and touches no state.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.Result
import com.cssq.base.net.handleResult
import com.tellenix.mobiletravel.repository.bean.CityBean
import kotlinx.coroutines.launch
import unnamed.CityRepository

class SelectCityActivityViewModel : BaseViewModel<CityRepository>() {

    /**
     * Group 0 is the location entry followed by the hot cities; then one group per pinyin
     * initial, A to Z, of the other cities.
     */
    val cityGroups = MutableLiveData<List<List<CityBean>>>()

    /** Every city the server serves. */
    var cityList: List<CityBean> = emptyList()
        private set

    /** Always posts cityGroups (only the location entry on failure), which closes the loading dialog. */
    fun loadCities() {
        viewModelScope.launch {
            val result = repository.getCityList()
            handleResult(result)
            // On failure cityList becomes empty, so group 0 holds only the location entry and no
            // letter groups follow.
            cityList = (result as? Result.Success)?.data.orEmpty()
            // The location entry is a blank CityBean flagged as both hot and location.
            val location = CityBean().apply { isHot = true; isLocation = true }
            val hot = listOf(location) + cityList.filter { it.isHot == true }
            // Sorting before groupBy keeps the groups in letter order, since groupBy keeps
            // first-seen key order: baoding, beijing, chengdu give B [baoding, beijing] then C
            // [chengdu].
            val groups = cityList.filter { it.isHot != true }.sortedBy { it.pinyin }
                .groupBy { it.pinyin.take(1).uppercase() }.values
            cityGroups.value = listOf(hot) + groups
        }
    }

    /** checkSucc when the server serves [city], else checkFailed (the callers show the message). */
    fun checkCity(city: String, checkSucc: () -> Unit, checkFailed: () -> Unit) {
        viewModelScope.launch {
            val result = repository.checkCity(city)
            // Only an explicit isServe of true counts; an error or null data takes checkFailed.
            if (result is Result.Success && result.data?.isServe == true) checkSucc() else checkFailed()
        }
    }
}
