/*
 * Holds one suspended step as plain data instead of running it: suspendWith records the next value
 * and the caller's continuation and returns COROUTINE_SUSPENDED without invoking anything.
 * resumeWith clears continuation and keeps the result. The block is cast to erased types so it can
 * later be called with any value.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BlockCoroutine<T, R>(
    block: TriFunction<in CoroutineContinuation<T, R>, in T, in Continuation<in R>, out Any?>,
    value: T
) :
    CoroutineContinuation<T, R>(), Continuation<R> {
    @Suppress("UNCHECKED_CAST")
    var block: TriFunction<CoroutineContinuation<*, *>, Any?, Continuation<Any?>, Any?> =
        block as TriFunction<CoroutineContinuation<*, *>, Any?, Continuation<Any?>, Any?>

    var value: Any? = value

    // 用于记录下一层调用协程的剩余结果
    var result: Result<Any?> = ResultMarker.UNDEFINED

    // 如果为空则代表该协程运行完毕。
    @Suppress("UNCHECKED_CAST")
    var continuation: Continuation<Any?>? =  this as Continuation<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun suspendWith(value: T, continuation: Continuation<in R>): Any? {
        this.continuation = continuation as Continuation<Any?>
        this.value = value
        return COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Once continuation is null the coroutine counts as finished, and result then holds its
     * outcome.
     */
    override fun resumeWith(result: Result<R>) {
        this.continuation = null
        this.result = result
    }
}
