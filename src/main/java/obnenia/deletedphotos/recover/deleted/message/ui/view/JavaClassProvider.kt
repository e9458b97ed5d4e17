package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Provides the [java Class][Class] instance behind a declaration container.
 */
interface JavaClassProvider : EmptyMarker2 {

    /** The [java Class][Class] instance that corresponds to `this` container. */
    val javaClass: Class<*>
}
