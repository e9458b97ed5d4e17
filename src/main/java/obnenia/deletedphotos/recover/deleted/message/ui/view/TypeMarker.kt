/*
 * Marker annotation for classes and type uses, kept at runtime.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeMarker
