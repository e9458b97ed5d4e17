/*
 * A cancellation exception that keeps the job it belongs to and counts two instances equal when
 * message, job and cause all match; toString appends the job to the usual text.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.CancellationException

class JobCancellationException2(message: String?, cause: Throwable?, @Transient @JvmField val job: kb3) :
    CancellationException(message) {
    init {
        if(cause != null){
            initCause(cause)
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException2 && other.message == message
            && other.job == job
            && other.cause == cause

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + cause.hashCode()

    /**
     * Returning this with an emptied trace means no stack frames are recorded when the exception
     * is built.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun toString(): String = "${super.toString()}; job=$job"
}
