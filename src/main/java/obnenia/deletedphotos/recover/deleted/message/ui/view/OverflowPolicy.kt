package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * No behaviour is attached here; users of the enum act on the chosen constant.
 */
enum class OverflowPolicy {

    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST;
}
