/*
 * Shared callback that accepts a Boolean and does nothing with it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object ConsumeBooleanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
