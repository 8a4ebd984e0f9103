/*
 * Settles a single decision at most once, safely across threads: _consensus starts at the
 * UNDECIDED marker and changes only through a compare-and-set on the field updater. decide asks
 * propose for a value only while undecided, and every call to it passes the winning decision to
 * onDecided, whether it was decided now or earlier.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class ConsensusNode<in T> : ConsensusBase() {
    @Volatile
    private var _consensus: Any? = ConsensusMarkers.UNDECIDED

    companion object {
        private val CONSENSUS_UPDATER: AtomicReferenceFieldUpdater<ConsensusNode<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ConsensusNode::class.java,
                Any::class.java,
                "_consensus"
            )
    }

    override fun getSelf(): ConsensusNode<*> = this

    open val priority: Long get() = 0L

    @Suppress("UNCHECKED_CAST")
    final override fun decide(affected: Any?): Any? {
        val consensus : Any? = _consensus
        if (consensus === ConsensusMarkers.UNDECIDED) {
            val proposal = propose(affected as T)
            // Another thread may decide between the read above and this call; tryDecide then
            // returns that thread's value, so several proposals can be computed but only one is
            // kept.
            return tryDecide(proposal)
                .also { onDecided(affected as T, it) }
        } else {
            return consensus.also { onDecided(affected as T, it) }
        }
    }

    // Stores the decision only if none was made yet; returns whichever decision won.
    fun tryDecide(decision: Any?): Any? {
        // Storing UNDECIDED would leave the node open again, so with assertions enabled such a
        // decision is rejected.
        if (Assertions.enabled() && decision === ConsensusMarkers.UNDECIDED) {
            throw AssertionError()
        }

        val current = _consensus
        if (current !== ConsensusMarkers.UNDECIDED) {
            return current
        }

        return if (CONSENSUS_UPDATER.compareAndSet(this, ConsensusMarkers.UNDECIDED, decision)) {
            decision
        } else {
            // A failed compare-and-set means another thread stored a decision first, so rereading
            // the field returns that winner.
            _consensus
        }
    }

    abstract fun propose(affected: T): Any?
    abstract fun onDecided(affected: T, decision: Any?)
}
