// Stand-in for the maker's base library (com.cssq.base, not served): the view model whose repository is made from its type argument.
package com.cssq.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<R : Any> : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    protected val repository: R by lazy {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != BaseViewModel::class.java) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        (type.actualTypeArguments[0] as Class<*>).getDeclaredConstructor().newInstance() as R
    }
}
