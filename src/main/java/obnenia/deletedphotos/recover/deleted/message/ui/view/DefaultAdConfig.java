/*
 * A plain holder of a placement string and a maximum retry count.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DefaultAdConfig {
    public String placement;
    public int maxRetries;
}
