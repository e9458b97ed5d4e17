/*
 * Open class with no members, usable as a base type or as a plain marker instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

open class EmptyMarker
