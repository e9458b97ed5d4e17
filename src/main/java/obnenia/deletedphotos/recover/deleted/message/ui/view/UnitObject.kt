/*
 * Singleton whose toString returns the same text as Kotlin's Unit: kotlin.Unit.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * 无,用于表示无返回
 */
object UnitObject {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
