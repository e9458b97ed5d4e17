/*
 * Base for suspend lambdas that carry their arity and an optional completion continuation, layered
 * on BaseContinuation and FunctionBase.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation

internal abstract class BaseSuspendLambda public constructor(override val arity: Int, completion: Continuation<Any?>?) :
    BaseContinuation(completion), FunctionBase<Any?> {
    public constructor(arity: Int) : this(arity, null)

    public override fun toString(): String {
        // With no completion attached, the reflection factory renders it as lambda text; otherwise
        // the continuation's own text is used.
        return if (completion == null)
            Reflection.factory.renderLambdaToString(this)
        else
            super.toString()
    }
}
