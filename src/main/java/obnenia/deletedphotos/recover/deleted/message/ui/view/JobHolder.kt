package obnenia.deletedphotos.recover.deleted.message.ui.view

class JobHolder(override val job: ub3) : JobHolder2 {
    override fun toString(): String = super.toString()

    /**
     * Always reports inactive, whatever the job's state.
     */
    override fun isActive(): Boolean {
        return false
    }
}
