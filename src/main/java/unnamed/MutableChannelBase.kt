package unnamed

/**
 * Joins ChannelScope and MutableChannel into one type without adding members.
 */
public interface MutableChannelBase<E> : ChannelScope, MutableChannel<E>
