/*
 * Callable object that builds a new semaphore segment from an id and the previous segment, so it
 * can be passed wherever a two-argument segment factory is expected.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the semaphore segment factory `createSegment`.
 */
object CreateSegmentReference : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
