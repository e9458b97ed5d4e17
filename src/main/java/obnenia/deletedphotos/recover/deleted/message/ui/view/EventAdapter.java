/*
 * Serializes and parses Event messages in protobuf wire form, with field 1 a required EventType
 * enum, field 2 a required string name and field 3 an optional string itemId. encodedSize and
 * encode both follow tag order and end with the message's stored unknown bytes, so the size sum
 * must match what encode writes. decode reads tags until the message ends and collects
 * unrecognised tags and enum numbers into a buffer. That buffer becomes the new Event's unknown
 * fields, so those bytes survive a round trip.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class EventAdapter extends ProtoAdapter {
  public EventAdapter() {
    super(3, Event.class);
  }

  @Override
  public final int encodedSize(Object deleteRequest) {
    Event message = (Event) deleteRequest;
    // Adds one tagged-field size for each present field; a null itemId adds zero, matching the
    // skip in encode.
    return EventType.ADAPTER.encodedSizeWithTag(1, message.type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, message.name)
        + (message.itemId != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, message.itemId) : 0)
        + message.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object deleteRequest) {
    Event message = (Event) deleteRequest;
    EventType.ADAPTER.encodeWithTag(writer, 1, message.type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, message.name);
    // itemId is optional, so a null value writes nothing, while type and name are always written.
    if (message.itemId != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, message.itemId);
    ByteString unknowns = message.unknownFields();
    // The stored unknown bytes are appended raw, so fields that decode did not recognise are
    // written back unchanged.
    writer.sink.write(unknowns);
  }

  @Override
  public final Object decode(ProtoReader reader)  {
    EventType type = null;
    String name = null;
    String itemId = null;
    ByteStringBuilder unknowns = null;
    ProtoWriter writer = null;
    // The token from beginMessage must be handed to endMessage after the loop; nextTag returns -1
    // once the message's bytes are used up.
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          try {
            int value = reader.readVarint32();
            EventType decoded;
            // Maps wire numbers 0 to 3 to the four known constants; for example 2 becomes CUSTOM,
            // while 7 falls to the default and raises UnknownEnumTagException.
            switch (value) {
              case 0: decoded = EventType.APP; break;
              case 1: decoded = EventType.CAMPAIGN; break;
              case 2: decoded = EventType.CUSTOM; break;
              case 3: decoded = EventType.USAGES; break;
              default: decoded = null; break;
            }
            if (decoded == null) throw new UnknownEnumTagException(value, EventType.class);
            type = decoded;
          } catch (UnknownEnumTagException e) {
            // Unknown enum values are kept as unknown fields.
            Long tagIfValid = (long) e.tag;

            // The buffer and its writer are created on the first unknown value only, so a message
            // without unknowns keeps unknowns null and gets ByteString.EMPTY.
            if (writer == null) {
              unknowns = new ByteStringBuilder();
              writer = new ProtoWriter(unknowns);
            }
            try {
              // The adapter does not declare IOException but may still throw it.
              if (false) {
                throw (IOException) null;
              }
              // Writes the unrecognised enum number back under the same tag using the raw adapter
              // for encoding 1.
              AppUtils.AppPrefs.rawProtoAdapter(1).encodeWithTag(writer, tag, tagIfValid);
            } catch (IOException e2) {
              throw new AssertionError();
            }
          }
          break;
        case 2: {
          // The length prefix is read first, and the string is then read as that many UTF-8 bytes.
          long length = reader.beforeLengthDelimitedScalar();
          name = reader.source.readUtf8(length);
          break;
        }
        case 3: {
          long length = reader.beforeLengthDelimitedScalar();
          itemId = reader.source.readUtf8(length);
          break;
        }
        default:
          int encoding = reader.nextFieldEncoding;
          // Unrecognised tags are decoded with the raw adapter for their wire encoding and
          // re-encoded under the same tag, in the order they appear.
          Object value = AppUtils.AppPrefs.rawProtoAdapter(encoding).decode(reader);

          if (writer == null) {
            unknowns = new ByteStringBuilder();
            writer = new ProtoWriter(unknowns);
          }
          try {
            // The adapter does not declare IOException but may still throw it.
            if (false) {
              throw (IOException) null;
            }
            AppUtils.AppPrefs.rawProtoAdapter(encoding).encodeWithTag(writer, tag, value);
          } catch (IOException e) {
            throw new AssertionError();
          }
      }
    }
    reader.endMessage(token);
    // type and name are required; if either never appeared, missingRequiredFields gets each value
    // with its field name and decode does not return an Event.
    if (type == null || name == null) {

      AppUtils.AppPrefs.missingRequiredFields(type, "type", name, "name");
      throw null ;

    }
    return new Event(
        type,
        name,
        itemId,
        unknowns != null ? new ByteString(unknowns.clone().readByteArray()) : ByteString.EMPTY);
  }
}
