package obnenia.deletedphotos.recover.deleted.message.ui.view

/** What happens after a full-screen ad: onAdClosed(shown or rewarded); a tab switch waits for it. */
abstract class AdCallback2 {
    open fun onAdClosed(shown: Boolean) {
        onTabSelected(shown)
    }

    open fun onResult(shown: Boolean) {
        onAdClosed(shown)
    }

    open fun onTabSelected(isVisible: Boolean) {
    }
}
