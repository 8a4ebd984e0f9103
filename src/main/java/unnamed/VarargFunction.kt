/*
 * Redeclares call as a vararg signature for a function and its nested invoker.
 */
package unnamed

internal interface VarargFunction<V> : BaseFunction<V> {
    override fun call(vararg args: Any?): Any?

    interface VarargFunctionInvoker<V> : BaseFunctionInvoker {
        override fun call(vararg args: Any?): Any?
    }
}
