/*
 * Scheduled task that wraps a Runnable. Its run method always calls context.afterTask afterwards,
 * even when the runnable throws.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class RunnableTask(
    @JvmField val runnable: Runnable,
    time: Long,
    taskContext: TaskMode
) : ScheduledTask(time, taskContext) {

    override fun run() {
        try {
            runnable.run()
        } finally {
            context.afterTask()
        }
    }

    override fun toString(): String = "Task[${ga3.a(runnable)}@${ga3.b(runnable)}, $time, $context]"
}
