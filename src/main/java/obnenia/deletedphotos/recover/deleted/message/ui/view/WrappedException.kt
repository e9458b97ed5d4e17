/*
 * Runtime exception that carries a message and always keeps its underlying cause.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class WrappedException (message:String,cause: Throwable) : RuntimeException(message,cause){

}
