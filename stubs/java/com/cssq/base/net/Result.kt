// Stand-in for the maker's base library (com.cssq.base, not served): the result of a server request and its handling.
package com.cssq.base.net

import com.cssq.base.util.ToastUtil

sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val code: Int, val message: String) : Result<Nothing>()
}

/** Runs [block] on the data of a success; the result goes on unchanged. */
inline fun <T> Result<T>.onSuccess(block: (T?) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Runs [block] on a failure; the result goes on unchanged. */
inline fun <T> Result<T>.onFailure(block: (Result.Error) -> Unit): Result<T> {
    if (this is Result.Error) block(this)
    return this
}

/** A failure is shown to the user. */
fun handleResult(result: Result<*>) {
    if (result is Result.Error) ToastUtil.showShort(result.message)
}
