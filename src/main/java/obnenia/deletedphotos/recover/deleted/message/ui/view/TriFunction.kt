/*
 * Function type taking three typed arguments, invoked with call syntax.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract interface TriFunction<P1, P2, P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2,p3: P3): R

}
