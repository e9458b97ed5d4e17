package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts block in this scope on the given dispatcher. */
fun CoroutineScope.launchTask(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
    launch(dispatcher, block = block)
