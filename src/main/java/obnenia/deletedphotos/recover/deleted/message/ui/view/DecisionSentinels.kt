/*
 * Holds one shared marker object, labelled NO_DECISION.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object DecisionSentinels {
    val noDecision: Any = SymbolLabel("NO_DECISION")
}
