package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Receives a single value.
 */
public interface ResultCallback<T> {

    /**
     * Called with each delivered value.
     */
    void accept(T result);
    
}
