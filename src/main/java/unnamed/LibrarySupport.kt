package unnamed

/**
 * The small supertypes the library fragments in this package build on.
 */
internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    /**
     * Past the end it throws NoSuchElementException rather than an index error, as the Iterator
     * contract requires.
     */
    override fun next(): T = if (index < array.size) array[index++] else throw NoSuchElementException()
}

internal abstract class ConsensusBase {
    abstract fun getSelf(): Any

    abstract fun decide(affected: Any?): Any?
}

internal object ConsensusMarkers {
    /**
     * A fresh Object that equals only itself, so compare it with ===.
     */
    @JvmField
    val UNDECIDED: Any = Any()
}

internal object Assertions {
    /**
     * Reports whether JVM assertions are enabled for the ConsensusBase class.
     */
    fun enabled(): Boolean = ConsensusBase::class.java.desiredAssertionStatus()
}

internal interface BaseFunction<V> {
    fun call(vararg args: Any?): Any?
}

internal interface BaseFunctionInvoker {
    fun call(vararg args: Any?): Any?
}
