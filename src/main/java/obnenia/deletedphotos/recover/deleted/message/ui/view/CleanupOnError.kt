package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Completion handler that releases the [entry]'s token on its [owner], whatever the cause.
 */
class CleanupOnError(
    @JvmField val owner: ResourceGuard,
    @JvmField val entry: ResourceGuard.Waiter<*>
) : LambdaBase(1), UnaryFunction<Throwable?, UnitValue> {
    /**
     * Runs on every completion, a null cause included, so the token is released each time.
     */
    override fun invoke(throwable: Throwable?): UnitValue {
        owner.release(entry.token)
        return UnitValue
    }
}
