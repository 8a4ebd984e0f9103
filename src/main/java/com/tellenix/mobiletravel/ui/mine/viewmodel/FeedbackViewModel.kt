/*
 * Sends user feedback to MineRepository from a coroutine and reports success through a read-only
 * LiveData that the screen observes, while failures are left to handleResult.
 */
package com.tellenix.mobiletravel.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.handleResult
import com.cssq.base.net.onSuccess
import com.tellenix.mobiletravel.repository.MineRepository
import kotlinx.coroutines.launch

class FeedbackViewModel : BaseViewModel<MineRepository>() {

    /**
     * Only ever set to true, and only after a successful commit; nothing here posts false.
     */
    private val mutableCommitResult = MutableLiveData<Boolean>()
    val commitResult: LiveData<Boolean> = mutableCommitResult

    fun doCommitContent(content: String, contact: String) {
        viewModelScope.launch {
            // The request body carries exactly two keys, content and contact, passed through
            // unchanged even if empty.
            val map = HashMap<String, Any>()
            map["content"] = content
            map["contact"] = contact
            val result = repository.commitFeedback(map)
            handleResult(result.onSuccess {
                mutableCommitResult.value = true
            })
        }
    }
}
