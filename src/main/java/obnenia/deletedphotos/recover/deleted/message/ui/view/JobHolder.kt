/*
 * Holds a fixed job entry and always reports itself inactive, whatever state that job is in.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class JobHolder(private val job: JobEntry) : JobHolder2 {
    override fun toString(): String = super.toString()

    override fun getJob(): JobEntry? = job

    override fun isActive(): Boolean {
        return false
    }
}
