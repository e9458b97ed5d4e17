package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Returns the fixed mode given at construction; finish has no effect.
 */
class TaskModeHolder(
    private val taskMode: Int
) : TaskMode {

    override fun finish() {
        // Nothing to do for this task mode
    }

    override val mode: Int
        get() = taskMode
}
