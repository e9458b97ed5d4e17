package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

/**
 * Operations on messages of type T; each method takes the message as an argument instead of being
 * called on it.
 */
public interface Schema<T> {

    /**
     * Creates a new instance of the message type.
     */
    T newInstance();

    /**
     * Returns whether or not the given message is initialized.
     */
    boolean isInitialized(T message);

    /**
     * Makes the given message immutable.
     */
        void makeImmutable(T message);

    /**
     * Updates the target message using data from the given message.
     */
        void mergeFrom(T target, T message);

    /**
     * Merges the contents from reader into the message.
     */
    void mergeFrom(T message, StreamReader reader, ExtensionRegistry extensionRegistry)
            throws IOException;

    /**
     * Writes to the writer from the input message.
     */
    void writeTo(T message, StreamWriter writer) throws IOException;

    /** Initializes an instance from the message bytes. */
        void mergeFrom(
            T message,
            byte[] input,
            int offset,
            int limit,
            ByteDecoder.ParseOptions parseOptions)
            throws IOException;

    int getSerializedSize(T message);
    /**
     * Equality and hashing are defined by the schema, so hashCode must give equal values for
     * messages that equals treats as equal.
     */
    int hashCode(T o);
    boolean equals(T a, T b);
}
