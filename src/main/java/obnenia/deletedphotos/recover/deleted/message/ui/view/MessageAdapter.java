/*
 * Reads and writes MessageRecord in protobuf wire format: a string id at tag 1, an int64 received
 * value at tag 2 and an optional int64 readAt at tag 3. Fields with any other tag are carried
 * through as unknown fields. encodedSize and encode follow the same field order and the same null
 * rule for readAt, so the computed size matches what is written.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class MessageAdapter extends ProtoAdapter {
    public MessageAdapter() {
        super(3, MessageRecord.class);
    }

    @Override
    public final int encodedSize(Object value) {
        MessageRecord record = (MessageRecord) value;
        // A null readAt adds nothing, just as encode skips tag 3. The unknown bytes already hold
        // their own tags, so their raw size is added.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, record.id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, record.received)
                + (record.readAt != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, record.readAt) : 0)
                + record.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {
        MessageRecord record = (MessageRecord) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, record.id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, record.received);
        Long l = record.readAt;
        if (l != null) {
            ProtoAdapter.INT64.encodeWithTag(writer, 3, l);
        }
        writer.sink.write(record.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) {
        String id = null;
        Long received = null;
        Long readAt = null;
        ByteStringBuilder unknownFieldsBuffer = null;
        ProtoWriter protoWriter = null;

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 ends the loop, and endMessage closes the message opened by beginMessage.
            if (tag != -1) {
                if (tag == 1) {
                    long length = reader.readLength();
                    id = reader.source.readUtf8(length);
                } else if (tag == 2) {
                    received = reader.readVarint64();
                } else if (tag != 3) {
                    // Unknown fields are kept so they survive re-encoding.
                    int fieldEncoding = reader.fieldEncoding;
                    // The raw adapter for this field's wire encoding reads the value, which is
                    // then re-encoded under its original tag into a side buffer.
                    Object fieldValue = AppUtils.DisplayUtils.rawProtoAdapter(fieldEncoding).decode(reader);
                    // The buffer and writer are created only on the first unknown field, so a
                    // message without any gets ByteString2.EMPTY.
                    if (protoWriter == null) {
                        unknownFieldsBuffer = new ByteStringBuilder();
                        protoWriter = new ProtoWriter(unknownFieldsBuffer);
                    }
                    AppUtils.DisplayUtils.rawProtoAdapter(fieldEncoding).encodeWithTag(protoWriter, tag, fieldValue);
                } else {
                    readAt = reader.readVarint64();
                }
            } else {
                reader.endMessage(token);
                // id and received are required, while readAt may be absent and then stays null in
                // the record.
                if (id != null && received != null) {
                    ByteString2 unknownFields;
                    if (unknownFieldsBuffer != null) {
                        ByteStringBuilder copy = unknownFieldsBuffer.clone();
                        byte[] bytes = copy.readByteArray();
                        unknownFields = new ByteString2(bytes);
                    } else {
                        unknownFields = ByteString2.EMPTY;
                    }
                    return new MessageRecord(id, received, readAt, unknownFields);
                }
                // Reached only when id or received never appeared in the input.
                AppUtils.DisplayUtils.missingRequiredFields(id, "id", received, "received");
                throw null;
            }
        }
    }
}
