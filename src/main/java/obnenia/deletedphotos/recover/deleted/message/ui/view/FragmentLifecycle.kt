/*
 * Contract with two hooks: one when a view is ready, one when it is destroyed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface FragmentLifecycle {

    fun onViewReady()

    fun onDestroyView()
}
