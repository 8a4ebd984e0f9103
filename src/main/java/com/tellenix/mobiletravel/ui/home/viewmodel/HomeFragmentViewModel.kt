/*
 * Adds a coroutine line lookup on top of MineFragmentViewModel; it runs in viewModelScope and
 * answers through a callback rather than LiveData.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.cssq.base.net.handleResult
import com.cssq.base.net.onFailure
import com.cssq.base.net.onSuccess
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.mine.viewmodel.MineFragmentViewModel
import kotlinx.coroutines.launch

/**
 * Weather and the history insert come from MineFragmentViewModel; this adds the line lookup.
 */
open class HomeFragmentViewModel : MineFragmentViewModel() {

    /**
     * The city's lines whose name contains [lineName]. A failure is shown and answered with an
     * empty list, so the caller's loading dialog is always closed.
     */
    fun getBusLines(cityId: Int, lineName: String, callBack: (List<BusLineBean>) -> Unit) {
        viewModelScope.launch {
            val result = repository.getBusLines(cityId, lineName)
            // A success carrying null data is answered like a failure, with an empty list, so
            // callers never receive null.
            handleResult(result.onSuccess { callBack(it ?: emptyList()) }.onFailure { callBack(emptyList()) })
        }
    }
}
