/*
 * Audio processor that turns two integer PCM encodings into 32-bit float samples. configure
 * accepts any encoding that the device utility supports. It reports output encoding 4 for other
 * inputs, and NOT_SET when the input is already 4. queueInput reads each sample as little-endian
 * bytes, left-aligns it into a 32-bit int and scales it into the float range.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.nio.ByteBuffer;

public final class FloatPcmEncoder extends BaseAudioProcessor {

    public static final int FLOAT_NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Multiplies the int by 1/2^31, giving a value from -1 up to just under 1, and writes the
     * float's bits. For example, 0x40000000 becomes 0.5 and Integer.MIN_VALUE becomes -1.0. NaN
     * bits are written as 0.0.
     */
    public static void putFloatBits(int bits, ByteBuffer output) {
        float f = (float) (bits * 4.6566128752457969E-10d);
        int floatBits = Float.floatToIntBits(f);
        if (floatBits == FLOAT_NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        output.putInt(floatBits);
    }

    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledFormatException {
        int encoding = inputAudioFormat.encoding;
        if (DeviceUtil.isSupportedEncoding(encoding)) {
            return encoding != 4 ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledFormatException(inputAudioFormat);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        int i = inputAudioFormat.encoding;
        ByteBuffer buffer;
        if (i == 536870912) {
            // Three input bytes become four output bytes, so 300 input bytes make 100 samples in a
            // 400-byte buffer. The bytes shift into bits 8 to 31, so the sample's sign lands in
            // the int's sign bit.
            buffer = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                putFloatBits(((inputBuffer.get(position) & 255) << 8) | ((inputBuffer.get(position + 1) & 255) << 16) | ((inputBuffer.get(position + 2) & 255) << 24), buffer);
                position += 3;
            }
        } else if (i == 805306368) {
            // Four bytes in and four bytes out, so the buffer matches the input size.
            buffer = replaceOutputBuffer(size);
            while (position < limit) {
                putFloatBits(((inputBuffer.get(position) & 255) << 0) | ((inputBuffer.get(position + 1) & 255) << 8) | ((inputBuffer.get(position + 2) & 255) << 16) | ((inputBuffer.get(position + 3) & 255) << 24), buffer);
                position += 4;
            }
        } else {
            throw new IllegalStateException();
        }
        // Marks all input as consumed, then flips the output so it can be read.
        inputBuffer.position(inputBuffer.limit());
        buffer.flip();
    }
}
