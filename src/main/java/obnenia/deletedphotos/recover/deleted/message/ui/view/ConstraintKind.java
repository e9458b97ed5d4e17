/*
 * Three constraint sources: subtyping, incorporation, and expression.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum ConstraintKind { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }
