/*
 * Suspend lambda of arity 2, taking a CoroutineScope and a continuation. When run, it saves the
 * view model's app list through AppBadgeRegistry and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppVM

class SaveDataCoroutine(
    val viewModel: ManagerAppVM,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure carried in the incoming result is rethrown here, before any save happens.
        result.getOrThrow()
        AppBadgeRegistry.save(this.viewModel.appList)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveDataCoroutine(this.viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call builds a fresh instance bound to the new continuation and runs it at once with
        // a success result of Unit.
        return (create(value, p2) as SaveDataCoroutine).invokeSuspend(Result.success(Unit))
    }
}
