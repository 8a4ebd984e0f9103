/*
 * Holds the history list for the screen. queryByBusLine loads one page from BusLineRepository on
 * viewModelScope and publishes it through busLines. deleteBusLine removes a record in its own
 * coroutine.
 */
package com.tellenix.mobiletravel.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.BusLineRepository

class HistoryFragmentViewModel : BaseViewModel<AppRepository>() {

    private val busLines = MutableLiveData<List<ThirdBusLineBean>>()
    private val delBusLine = MutableLiveData<Boolean>()

    fun deleteBusLine(busLineBean: ThirdBusLineBean) {
        // Deleting does not refresh busLines; call queryByBusLine again to show the change.
        viewModelScope.launch() {
            BusLineRepository.deleteBusLine(busLineBean)
        }
    }

    fun getBusLines(): MutableLiveData<List<ThirdBusLineBean>> {
        return busLines
    }

    fun queryByBusLine(pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            val data = BusLineRepository.queryBusLines(pageNum, pageSize)
            // A null result is published as an empty list, so observers never receive null.
            busLines.value = data ?: mutableListOf()
        }
    }
}
