/*
 * An IllegalStateException that only passes its nullable message to the superclass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class CheckFailedException(
    message: String?
) : IllegalStateException(message)
