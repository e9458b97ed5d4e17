/*
 * Cancellation exception carrying its job, which is excluded from Java serialization.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.CancellationException

class JobCancellationException(message: String?, @Transient val job: CoroutineJob)
    : CancellationException(message)
