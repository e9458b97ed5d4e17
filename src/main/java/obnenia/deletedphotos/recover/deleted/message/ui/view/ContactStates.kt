/*
 * Holds named Symbol constants for the registered, completed, cancelled and no-result states,
 * exposed to Java as static fields through @JvmField.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object ContactStates {
    // 总是返回 null 的结果函数
    private val nullResultFunction: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }

    @JvmField
    val stateReg: Symbol = Symbol("STATE_REG")

    @JvmField
    val stateCompleted: Symbol = Symbol("STATE_COMPLETED")

    @JvmField
    val stateCancelled: Symbol = Symbol("STATE_CANCELLED")

    @JvmField
    val noResult: Symbol = Symbol("NO_RESULT")
}
