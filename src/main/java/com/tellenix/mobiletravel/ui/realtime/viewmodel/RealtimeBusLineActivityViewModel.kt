/*
 * Fetches a line's real-time state and exposes it as read-only LiveData, with a separate stream
 * for error text; the screen observes both through the getters.
 */
package com.tellenix.mobiletravel.ui.realtime.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.Result
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import kotlinx.coroutines.launch
import unnamed.AppRepository

class RealtimeBusLineActivityViewModel : BaseViewModel<AppRepository>() {

    private val busLineDetailResp = MutableLiveData<BusRealtimeInfoResp>()
    private val errorMessage = MutableLiveData<String>()

    fun getBusLineDetailResp(): LiveData<BusRealtimeInfoResp> = busLineDetailResp

    fun getErrorMessage(): LiveData<String> = errorMessage

    /** Posts the line's real-time info, or the failure's message (the screen shows its own text). */
    fun loadBusLineDetail(cityId: Int, lineId: String, linenum: String, staname: String) {
        viewModelScope.launch {
            val result = repository.getRealtimeInfo(cityId, lineId, linenum, staname)
            // A success with null data falls through to the error branch.
            val data = (result as? Result.Success)?.data
            if (data != null) {
                busLineDetailResp.value = data
            } else {
                // An error without a message, or a success with null data, posts the fixed
                // fallback text.
                errorMessage.value = (result as? Result.Error)?.message ?: "缺少该公交线路信息"
            }
        }
    }
}
