/*
 * Invalid-argument exception that carries only a message and can be subclassed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

open class ArgumentMessageException(message: String) : InvalidArgumentException(message)
