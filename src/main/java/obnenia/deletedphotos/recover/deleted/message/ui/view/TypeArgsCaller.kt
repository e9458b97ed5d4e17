/*
 * Callback that takes a type reference and navigation entries and returns any result, or null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface TypeArgsCaller<T> {
    fun call(type: TypeRef<Any>, args: List<NavigationEntry>): Any?
}
