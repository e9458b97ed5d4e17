package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Job attached to [parent] that completes on cancellation and handles exceptions
 * only when one of its ancestors does.
 */
open class RootScopeNode(
        parent: JobSupport?
) : JobCore(true), CompletableHandle {

    override fun onCancelComplete() = true

    /**
     * The parent must be attached before the walk, which starts from parentHandle().
     */
    override val isRoot: Boolean = run {
        initParentJob(parent)
        // Walk up the parent chain until an ancestor handles exceptions.
        var currentNode = parentHandle() as? ChildContinuation ?: return@run false
        var job = currentNode.job()
        while (!job.isRoot) {
            // A link that is not a ChildContinuation ends the walk with false.
            currentNode = job.parentHandle() as? ChildContinuation ?: return@run false
            job = currentNode.job()
        }
        true
    }
}
