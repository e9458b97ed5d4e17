package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is decided only once; later callers see the recorded decision.
 */
abstract class ConsensusSelector<T> : OperationDescriptor() {

    // Updated only through CONSENSUS_UPDATER.
    @Volatile
    private var _consensus: Any? = DecisionSentinels.noDecision

    @Suppress("UNCHECKED_CAST")
    final override fun decide(value: Any?): Any? {
        // Several threads may call propose; only the first stored result counts and the others
        // adopt it.
        val updater = CONSENSUS_UPDATER
        var result: Any? = updater.get(this)
        val noDecision = DecisionSentinels.noDecision
        if (result === noDecision) {
            result = propose(value as T)
            // Checked again after propose, so a decision made meanwhile wins over this proposal.
            val current = updater.get(this)
            if (current !== noDecision) {
                result = current
            } else if (!updater.compareAndSet(this, noDecision, result)) {
                result = updater.get(this)
            }
        }

        // Every caller runs onDecided, also after an earlier decision, always with the stored one.
        onDecided(value as T, result)
        return result
    }

    /**
     * Invoked by [decide] with the final decision.
     */
    abstract fun onDecided(value: T, decision: Any?)

    /**
     * Computes the decision proposed for [value].
     */
    abstract fun propose(value: T): Any?

    companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusSelector::class.java, Any::class.java, "_consensus")
    }
}
