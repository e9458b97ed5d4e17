/*
 * A Runnable with a mutable submission time and mode, which default to 0 and
 * SchedulerDefaults.defaultMode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class ScheduledTask(
    @JvmField var submissionTime: Long,
    @JvmField var context: TaskMode
) : Runnable {
    constructor() : this(0L, SchedulerDefaults.defaultMode)
}
