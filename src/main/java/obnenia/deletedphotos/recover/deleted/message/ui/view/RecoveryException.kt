/*
 * Unchecked exception type carrying only a nullable message string.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class RecoveryException(message: String?) : RuntimeException(message)
