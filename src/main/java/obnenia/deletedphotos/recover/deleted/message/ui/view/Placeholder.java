/*
 * Empty class with no members or behaviour.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class Placeholder {
}
