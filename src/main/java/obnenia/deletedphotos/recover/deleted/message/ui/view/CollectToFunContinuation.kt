/*
 * Suspending extension that passes the given scope on to the receiver's c method.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

 suspend fun <E> fe3<E>.collectToFun(scope: fd3<E>) {
    c(scope)
}
