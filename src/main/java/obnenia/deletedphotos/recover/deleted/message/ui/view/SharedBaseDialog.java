/*
 * Abstract subtype of LiteBase that adds no members of its own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class SharedBaseDialog extends LiteBase {
}
