/*
 * Fluent builder for an event record. Each setter returns the builder, so name, type, extras, size
 * and timestamp can be chained.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface EventRecordBuilder
  extends BuilderBase {

  EventRecordBuilder setName(String name);

  EventRecordBuilder setType(int type);

  EventRecordBuilder setExtras(Extras extras);

  EventRecordBuilder setSize(int size);

  EventRecordBuilder setTimestamp(long millis);
}
