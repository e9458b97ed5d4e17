/*
 * Adds no members to BaseCoroutineImpl; being open, it can be subclassed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

open class FallbackBase : BaseCoroutineImpl()
