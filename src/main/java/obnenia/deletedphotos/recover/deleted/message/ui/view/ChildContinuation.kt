/*
 * Links a child to a parent: parent returns job, childCancelled forwards the cause to
 * job.cancelChild, and invoke ignores its argument and calls parentJob.cancelFromParent with job.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ChildContinuation(val parentJob: CancellableChild) : CancellingNode(), ChildHandle {
    override val parent: ParentJob
        get() = job

    override fun childCancelled(cause: Throwable): Boolean = job.cancelChild(cause)
    override fun invoke(p1: Throwable?) {
        parentJob.cancelFromParent(job)
    }
}
