package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The outcome of a load or show, holding {@link #value}. */
public abstract class LoadError<T> {
    public final T value;

    public LoadError(T value) {
        this.value = value;
    }
}
