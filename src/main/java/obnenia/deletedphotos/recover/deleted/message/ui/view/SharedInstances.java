/*
 * Holds three static instances made when the class loads: two separate ig1 objects and one fj1.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class SharedInstances {

    public static final ig1 SHARED_PRIMARY = new ig1();
    public static final ig1 SHARED_SECONDARY = new ig1();

    public static final fj1 SHARED_TERTIARY = new fj1();

}
