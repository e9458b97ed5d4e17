/*
 * Adapter that writes Integer values as varints and reads them back with readVarint.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class IntegerTypeAdapter extends FieldAdapter {
    public IntegerTypeAdapter() {
        super(1, Integer.class);
    }

    @Override
    public final int encodedSize(Object value) {
        // Must agree with encode: both pick the short or the long form from the value's sign.
        int intValue = (Integer) value;
        if (intValue >= 0) {
            return FieldWriter.varintSize(intValue);
        }
        // negative values are written in the 10-byte long form
        return 10;
    }

    @Override
    public final Object decode(FieldReader reader) {
        return Integer.valueOf(reader.readVarint());
    }

    @Override
    public final void encode(FieldWriter writer, Object value) {
        int intValue = (Integer) value;
        if (intValue >= 0) {
            writer.writeVarint(intValue);
        } else {
            // Negative ints go through the long writer, which matches the 10 bytes counted by
            // encodedSize.
            writer.writeVarintLong(intValue);
        }
    }
}
