/*
 * Holds a channel operation's outcome in one field: any ordinary value, including null, is a
 * success, a Failed instance marks failure, and Closed, a subclass of Failed, marks a closed
 * channel with an optional cause. Plain failures all share one Failed object from the companion,
 * while closed results carry their own cause.
 */
package unnamed

public inline class ChannelResult<out T> (
    val holder: Any?
) {
    val isSuccess: Boolean get() = holder !is Failed

    val isClosed: Boolean get() = holder is Closed

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T {
        // Closed also matches Failed, so a closed result never returns here.
        if (holder !is Failed) return holder as T
        if (holder is Closed) {
            val cause = holder.cause
            // A closed result with no cause falls through to error(), which throws
            // IllegalStateException.
            if (cause != null) throw cause
        }
        error("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    val exceptionOrNull: Throwable?
        get() = (holder as? Closed)?.cause

    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    internal companion object {
        private val failed: Failed = Failed()

        fun <E> success(value: E): ChannelResult<E> =
            ChannelResult(value)

        fun <E> closed(cause: Throwable?): ChannelResult<E> =
            ChannelResult(Closed(cause))

        fun <E> failure(): ChannelResult<E> =
            ChannelResult(failed)
    }

    internal class Closed(
        @JvmField val cause: Throwable?
    ) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * cause is nullable, so Kotlin's Any?.hashCode() gives 0 when there is no cause.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }
}
