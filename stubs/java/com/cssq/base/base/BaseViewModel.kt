// Stand-in for the maker's base library (com.cssq.base, not served): the view model whose repository is made from its type argument.
package com.cssq.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<R : Any> : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    protected val repository: R by lazy {
        typeArgument(javaClass, Any::class.java).getDeclaredConstructor().newInstance() as R
    }
}
