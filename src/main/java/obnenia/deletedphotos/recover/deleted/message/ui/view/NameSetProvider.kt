/*
 * Contract for anything that exposes a read-only set of name strings.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface NameSetProvider {
    val names: Set<String>
}
