/*
 * Describes a type parameter by its name, upper bounds and variance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface TypeParameterRef : Marker2 {
    val name: String
    val upperBounds: kotlin.collections.List<NavigationEntry>
    val variance: TypeVariance
}
