/*
 * Audio processor that converts several input sample encodings to 16-bit samples of encoding 2.
 * configure accepts encodings 2, 3, 4, 268435456, 536870912 and 805306368 and rejects all others.
 * For encoding 2 it returns NOT_SET instead of a new format; for the rest it keeps the rate and
 * channel count and sets encoding 2. queueInput sizes an output buffer from the input byte count,
 * then writes two bytes per sample, low byte first as the float branch shows.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToPcm16Processor extends BufferedAudioProcessor {
    @Override
    public AudioProcessor.Format configure(AudioProcessor.Format format) throws AudioProcessor.UnhandledFormatException {
        int encoding = format.encoding;
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            // NOT_SET is returned only for input that is already encoding 2. Every other accepted
            // encoding gets a converted output format.
            return encoding != 2 ? new AudioProcessor.Format(format.sampleRate, format.channelCount, 2) : AudioProcessor.Format.NOT_SET;
        }
        throw new AudioProcessor.UnhandledFormatException(format);
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output bytes per input byte depend on the encoding. Encoding 3 doubles them (1 in, 2
        // out). Encodings 4 and 805306368 halve them (4 in, 2 out). Encoding 536870912 keeps two
        // thirds (3 in, 2 out), and 268435456 keeps them equal. For example, 12 input bytes of
        // 536870912 give 8 output bytes.
        int size = limit - position;
        int encoding = this.inputFormat.encoding;
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding == 536870912) {
                    size = (size / 3) * 2;
                } else if (encoding == 805306368) {
                    size /= 2;
                } else if (encoding != 268435456) {
                    // Reached only if inputFormat holds an encoding that configure would have
                    // rejected.
                    throw new IllegalStateException();
                }
            } else {
                size /= 2;
            }
        } else {
            size *= 2;
        }
        ByteBuffer output = replaceOutputBuffer(size);
        int sourceEncoding = this.inputFormat.encoding;
        if (sourceEncoding != 3) {
            if (sourceEncoding != 4) {
                if (sourceEncoding != 268435456) {
                    if (sourceEncoding != 536870912) {
                        if (sourceEncoding == 805306368) {
                            // Keeps bytes 2 and 3 of each 4-byte sample and drops bytes 0 and 1.
                            // The input length must be a whole number of 4-byte samples, because
                            // an absolute get past the limit throws.
                            while (position < limit) {
                                output.put(byteBuffer.get(position + 2));
                                output.put(byteBuffer.get(position + 3));
                                position += 4;
                            }
                        } else {
                            throw new IllegalStateException();
                        }
                    } else {
                        // Keeps bytes 1 and 2 of each 3-byte sample and drops byte 0.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 1));
                            output.put(byteBuffer.get(position + 2));
                            position += 3;
                        }
                    }
                } else {
                    // Swaps each byte pair, reversing the byte order of every 16-bit sample.
                    while (position < limit) {
                        output.put(byteBuffer.get(position + 1));
                        output.put(byteBuffer.get(position));
                        position += 2;
                    }
                }
            } else {
                while (position < limit) {
                    // Clamps the float to [-1, 1], scales it by 32767 and truncates. For example,
                    // 0.5f gives 16383 (0x3FFF), written as 0xFF then 0x3F, and 2.0f clamps to
                    // 32767.
                    short sample = (short) (int) (DeviceUtil.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            // Each unsigned input byte minus 128 becomes the high byte, with a zero low byte. For
            // example, 200 gives a high byte of 72 (sample 18432), and 0 gives -128 (sample
            // -32768).
            for (int index = position; index < limit; index++) {
                output.put((byte) 0);
                output.put((byte) ((byteBuffer.get(index) & 255) - 128));
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
