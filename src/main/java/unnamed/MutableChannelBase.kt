package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Joins CoroutineScope and SendChannel into one type without adding members.
 */
public interface MutableChannelBase<E> : CoroutineScope, SendChannel<E>
