package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Shares one instance through a public static field, which starts null.
 */
public class SharedHolder {
    // static instance variable
    public static SharedHolder shared;
}
