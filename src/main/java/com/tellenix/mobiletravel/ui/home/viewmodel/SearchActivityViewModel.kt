/*
 * Wraps the inherited line lookup so each search answer is both kept in busLines and handed to the
 * caller's callback.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellenix.mobiletravel.repository.bean.BusLineBean

class SearchActivityViewModel : HomeFragmentViewModel() {

    private val mutableBusLines = MutableLiveData<List<BusLineBean>>()
    val busLines: LiveData<List<BusLineBean>> = mutableBusLines

    /** Every answer, an empty list on failure, is posted to busLines (one step of the search). */
    fun queryBusLines(cityId: Int, keyword: String, callBack: (List<BusLineBean>) -> Unit) =
        getBusLines(cityId, keyword) {
            // Set before the callback runs, so observers and the caller see the same list.
            mutableBusLines.value = it
            callBack(it)
        }
}
