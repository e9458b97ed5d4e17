/*
 * Sealed UI result with an empty variant and a content variant, each offering a shared companion
 * instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

sealed class ResultState : UiState() {

    class EmptyState : ResultState() {
        companion object {
            val instance= EmptyState()
        }
    }

    class ContentState : ResultState() {
        companion object {
            val instance= ContentState()
        }
    }
}
