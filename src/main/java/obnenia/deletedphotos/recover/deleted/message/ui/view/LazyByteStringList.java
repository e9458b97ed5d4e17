package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;
import java.util.List;

/**
 * A list that takes elements as ByteString or byte[] and has typed accessors and views for each
 * form.
 */
public interface LazyByteStringList extends List {
  List<?> getUnderlyingElements();

  LazyByteStringList getUnmodifiableView();

  /** Adds the given {@link ByteString} to the list. */
  void add(ByteString element);

  /** Replaces the element at the specified position with the {@link ByteString} given. */
  void set(int index, ByteString element);

  /** Returns a ByteString at the given position. */
  ByteString getByteString(int index);

  /** Adds a byte[] to the list. */
  void add(byte[] element);

  /** Replaces an element at the specified position with a byte[]. */
  void set(int index, byte[] element);

  /**
   * Returns the element as stored, in whichever form that is.
   */
  Object getRaw(int index);

  byte[] getByteArray(int index);

  boolean addAllByteString(Collection<? extends ByteString> c);

  boolean addAllByteArray(Collection<byte[]> c);

  List<byte[]> asByteArrayList();

  List<ByteString> asByteStringList();

  void mergeFrom(LazyByteStringList other);
}
