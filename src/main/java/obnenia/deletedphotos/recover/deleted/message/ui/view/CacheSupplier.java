/*
 * Shared Supplier that creates a new Utf8Old.Cache on every get call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class CacheSupplier implements Supplier {
  public static final CacheSupplier INSTANCE = new CacheSupplier();

  @Override
  public final Object get() {
    int i = Utf8Old.a;
    return new Utf8Old.Cache();
  }
}
