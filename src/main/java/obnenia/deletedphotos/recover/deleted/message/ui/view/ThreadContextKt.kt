package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Marker state for a context without thread-context elements. */
@JvmField
val NO_THREAD_ELEMENTS = SymbolLabel("NO_THREAD_ELEMENTS")

/**
 * Shared stateless fold functions, so a fold needs no new lambda.
 */
@JvmField
val countFold: BinaryFunction<Any?, CoroutineContextBase.ContextElement, Any?> = CountFold

@JvmField
val findFirstElement: BinaryFunction<ContextStateElement<*>?, CoroutineContextBase.ContextElement, ContextStateElement<*>?> =
    FindFirstElement

@JvmField
val mergeState: BinaryFunction<ThreadState, CoroutineContextBase.ContextElement, ThreadState> = MergeState

/**
 * Counts the thread-context elements; a single element is returned itself instead of a count.
 */
object CountFold : LambdaBase(2), BinaryFunction<Any?, CoroutineContextBase.ContextElement, Any?> {
    /**
     * Start at 0: the first element replaces 0 with itself; the next finds no Int, counts it as 1
     * and returns 2, then 3. Result: 0, one element, or a count of two or more.
     */
    override fun invoke(count: Any?, element: CoroutineContextBase.ContextElement): Any? {
        if (element is ContextStateElement<*>) {
            val current = count as? Int ?: 1
            return if (current == 0) element else current + 1
        }
        return count
    }
}

/**
 * Keeps the first thread-context element met while folding.
 */
object FindFirstElement :
    LambdaBase(2),
    BinaryFunction<ContextStateElement<*>?, CoroutineContextBase.ContextElement, ContextStateElement<*>?> {
    /**
     * Once an element is found it is kept; later elements are ignored.
     */
    override fun invoke(
        found: ContextStateElement<*>?,
        element: CoroutineContextBase.ContextElement
    ): ContextStateElement<*>? = found ?: (element as? ContextStateElement<*>)
}

/**
 * Applies each thread-context element and records its previous state in the [ThreadState].
 */
object MergeState : LambdaBase(2), BinaryFunction<ThreadState, CoroutineContextBase.ContextElement, ThreadState> {
    /**
     * The previous state and its element are stored at the same index, in fold order, so restore
     * can undo them pairwise.
     */
    override fun invoke(state: ThreadState, element: CoroutineContextBase.ContextElement): ThreadState {
        if (element is ContextStateElement<*>) {
            val oldValue = element.getState(state.context)
            val i = state.index
            state.values[i] = oldValue
            state.index = i + 1
            @Suppress("UNCHECKED_CAST")
            state.elements[i] = element as ContextStateElement<Any?>
        }
        return state
    }
}

/**
 * Restores the thread-context state returned by [updateThreadContext].
 */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContextBase, oldState: Any?) {
    // oldState has one of the three shapes updateThreadContext returns: the marker, a ThreadState,
    // or one element's previous state.
    when {
        oldState === NO_THREAD_ELEMENTS -> return // fast path when there are no thread elements
        oldState is ThreadState -> {
            // restore in reverse order of application
            var i = oldState.elements.size - 1
            while (i >= 0) {
                oldState.elements[i]!!.setState(context, oldState.values[i])
                i--
            }
        }
        else -> (context.fold(null, findFirstElement) as ContextStateElement<Any?>).setState(context, oldState)
    }
}

/**
 * Applies the thread-context elements of [context].
 * Returns the previous state to restore later via [restoreThreadContext].
 */
@Suppress("UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContextBase, state: Any?): Any? {
    // First calculate the number of thread-context elements, unless already known.
    @Suppress("NAME_SHADOWING") val state: Any? = state ?: context.fold(0, countFold)!!

    // A known state skips the count; an element or an Int from an earlier call is reused as is.
    return when {
        state == 0 -> NO_THREAD_ELEMENTS // fast path when there are no thread elements
        state is Int -> {
            // several elements -- fold all of them into one ThreadState
            context.fold(ThreadState(context, state), mergeState)
        }
        else -> (state as ContextStateElement<Any?>).getState(context)
    }
}
