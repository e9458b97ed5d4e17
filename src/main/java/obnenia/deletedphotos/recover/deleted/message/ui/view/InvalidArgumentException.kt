/*
 * Open IllegalArgumentException subtype with a message-only constructor and a message-with-cause
 * constructor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

open class InvalidArgumentException: IllegalArgumentException {
    constructor(message: String): super(message)
    constructor(message: String, cause: Throwable): super(message, cause)
}
