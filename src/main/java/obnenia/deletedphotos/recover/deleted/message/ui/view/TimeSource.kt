/*
 * Abstract clock whose now() returns the current time as a Long.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class TimeSource {

    abstract fun now(): Long
}
