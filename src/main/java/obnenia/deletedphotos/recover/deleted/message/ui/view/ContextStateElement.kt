/*
 * Context element that reads and writes a state of type S within a context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface ContextStateElement<S> : CoroutineContextBase.ContextElement {
    public fun   getState(context: CoroutineContextBase): S

    public fun setState(context: CoroutineContextBase, state:S)
}
