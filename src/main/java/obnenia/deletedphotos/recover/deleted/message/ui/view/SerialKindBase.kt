/*
 * Closed set of four structured serial kinds, object, list, map and enum, each a singleton.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

sealed class SerialKindBase : SerialKind()  {
    object ObjectKind : SerialKindBase()
    object ListKind : SerialKindBase()
    object MapKind : SerialKindBase()
    object EnumKind : SerialKindBase()
}
