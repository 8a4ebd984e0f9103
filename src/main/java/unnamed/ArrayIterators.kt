/*
 * Exposes an internal factory returning an iterator over an array.
 */
@file:JvmName("ArrayIterators")

package unnamed

internal fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)
