/*
 * Holds the coroutine body that moves the chat message list to a stored position after a message
 * update. The position is held in `positionHolder`, and a negative value means the last message.
 * The body only scrolls once the message adapter exists.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import support.CoroutineSupport
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

/**
 * Coroutine body that scrolls the chat list to the position held in [positionHolder],
 * or to the last message when that position is negative, once the adapter exists.
 */
@CoroutineDebugInfo(
    c = "obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity\$shouldSmoothMove\$3",
    f = "ChatMsgActivity.kt",
    l = [],
    m = "invokeSuspend"
)
class ShouldSmoothMoveContinuation(
    @JvmField val activity: ChatMsgActivity,
    @JvmField val positionHolder: IntHolder,
    @JvmField val list: ArrayList<ChatItem>,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), BinaryFunction<AsyncScope?, Continuation<Any?>?, Any?> {

    /**
     * Builds a new instance for the given completion and runs its body straight away on the
     * calling thread. It always returns Unit rather than a suspension marker.
     */
    override fun invoke(scope: AsyncScope?, completion: Continuation<Any?>?): Any? {
        val next = ShouldSmoothMoveContinuation(activity, positionHolder, list, completion)
        val unit = UnitValue
        next.invokeSuspend(unit)
        return unit
    }

    public override fun invokeSuspend(result: Any?): Any? {
        CoroutineSupport.throwOnFailure(result)
        val chatActivity = this.activity
        // When there is no adapter yet, the body does nothing and still completes normally.
        if (chatActivity.msgAdapter != null) {
            val layoutManager = ChatMsgActivity.bindingOf(chatActivity).messageList.layoutManager as LinearLayoutManager
            val position = positionHolder.value
            // A negative position jumps to the final item. For example, −1 with 20 messages
            // scrolls to index 19. `scrollToPosition` moves the list without smooth animation.
            layoutManager.scrollToPosition(if (position < 0) list.size - 1 else position)
        }
        return UnitValue
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<UnitValue> {
        return ShouldSmoothMoveContinuation(activity, positionHolder, list, completion as Continuation<Any?>) as Continuation<UnitValue>
    }
}
