/*
 * Reports whether something is active and exposes an optional job entry.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface JobHolder2 {

    fun isActive(): Boolean

    fun getJob(): JobEntry?
}
