/*
 * Declares an empty abstract class that implements oq2 without adding members.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class vl2 implements oq2 {

}
