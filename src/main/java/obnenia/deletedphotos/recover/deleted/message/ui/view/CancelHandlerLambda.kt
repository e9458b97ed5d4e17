/*
 * Ignores the cause it is passed and releases token on handler.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class CancelHandlerLambda(val handler:OwnedLock,val token:Any?):(Throwable?)->Unit {
    override fun invoke(p1: Throwable?) {
        handler.release(token)
    }
}
