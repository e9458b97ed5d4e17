/*
 * Declares an IOException subtype with no message or cause of its own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.IOException

class JsonStreamException : IOException()
