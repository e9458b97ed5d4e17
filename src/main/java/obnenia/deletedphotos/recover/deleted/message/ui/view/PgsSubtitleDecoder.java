/*
 * Decodes one sample of bitmap subtitle data into cues. decodeSubtitle points buffer at the input
 * and, when it starts with a zlib header byte, inflates it through a reused Inflater into
 * inflatedBuffer. It then walks sections, each a type byte plus a 16-bit length: palette, object
 * and screen sections fill the shared PgsState, and an end section turns that state into one
 * bitmap cue and clears it. The buffers, inflater and state are fields that every call reuses, so
 * calls must not overlap.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends BaseSubtitleDecoder {
    /**
     * Wraps the caller's array directly, then the inflated bytes when decompression succeeds.
     */
    public final ByteReader buffer;
    /**
     * Collects one display set; cleared at the start of each decode and after every end section.
     */
    public final PgsState currentData;
    @Nullable
    public Inflater inflater;
    /**
     * Its array becomes the data that buffer reads after a successful inflate, so it must not be
     * resized while buffer is still parsing.
     */
    public final ByteReader inflatedBuffer;

    public static final class PgsState {
        public final ByteReader data = new ByteReader();
        public int objectHeight;
        public int objectWidth;
        /**
         * 256 entries, so every unsigned byte index read from the section or pixel data fits.
         */
        public final int[] palette = new int[256];
        public boolean paletteReady;
        public int screenHeight;
        public int screenWidth;
        public int windowX;
        public int windowY;
        /**
         * Palette entries are left as they are, but clearing paletteReady stops an end section
         * from drawing until a new palette section arrives.
         */
        public void reset() {
            this.screenWidth = 0;
            this.screenHeight = 0;
            this.windowX = 0;
            this.windowY = 0;
            this.objectWidth = 0;
            this.objectHeight = 0;
            this.data.reset(0);
            this.paletteReady = false;
        }
    }
    public PgsSubtitleDecoder() {
        super("PgsDecoder");
        this.buffer = new ByteReader();
        this.inflatedBuffer = new ByteReader();
        this.currentData = new PgsState();
    }

    @Override
    public CueTimeline decodeSubtitle(byte[] bytes, int length, boolean reset) throws SubtitleDecodeException {
        ByteReader buffer = this.buffer;
        buffer.data = bytes;
        buffer.limit = length;
        buffer.position = 0;
        // A leading 0x78 byte marks zlib-compressed data
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            ByteReader inflatedBuffer = this.inflatedBuffer;
            Inflater inflater = this.inflater;
            int sdkInt = MediaUtil.sdkInt;
            boolean inflated;
            if (buffer.bytesLeft() <= 0) {
                inflated = false;
            } else {
                if (inflatedBuffer.data.length < buffer.bytesLeft()) {
                    inflatedBuffer.ensureCapacity(buffer.bytesLeft() * 2);
                }
                if (inflater == null) {
                    inflater = new Inflater();
                }
                // Feeds only the bytes from the current position to the limit.
                inflater.setInput(buffer.data, buffer.position, buffer.bytesLeft());
                int outputSize = 0;
                done:
                {
                    failed:
                    {
                        try {
                            while (true) {
                                byte[] output = inflatedBuffer.data;
                                // Each pass writes after the bytes already produced, and
                                // outputSize keeps the running total.
                                outputSize += inflater.inflate(output, outputSize, output.length - outputSize);
                                if (inflater.finished()) {
                                    inflatedBuffer.setLimit(outputSize);
                                    inflated = true;
                                    break done;
                                }
                                // A stream that still wants a dictionary or more input cannot
                                // finish with this data, so inflation counts as failed and the raw
                                // bytes are kept.
                                if (inflater.needsDictionary() || inflater.needsInput()) {
                                    break failed;
                                }
                                byte[] filled = inflatedBuffer.data;
                                // When the array is full it doubles, for example from 64 to 128
                                // bytes, so the next inflate pass has room.
                                if (outputSize == filled.length) {
                                    inflatedBuffer.ensureCapacity(filled.length * 2);
                                }
                            }
                        } catch (DataFormatException e) {
                            // Corrupt data is treated as not inflated
                        } catch (Throwable e) {
                            // Any other error resets the inflater before rethrowing, so the shared
                            // instance is not left in the middle of a stream.
                            inflater.reset();
                            throw e;
                        }
                    }
                    inflated = false;
                }
                // Reset after every attempt, successful or not, so the next call starts a fresh
                // stream.
                inflater.reset();
            }
            if (inflated) {
                ByteReader source = this.inflatedBuffer;
                // From here on the sections are parsed from the inflated bytes; when inflation
                // failed, the original bytes are parsed as they are.
                buffer.reset(source.data, source.limit);
            }
        }
        this.currentData.reset();
        ArrayList arrayList = new ArrayList();
        // A section header needs 3 bytes, one for the type and two for the length, so any shorter
        // tail is ignored.
        while (this.buffer.bytesLeft() >= 3) {
            ByteReader section = this.buffer;
            PgsState pgsState = this.currentData;
            int limit = section.limit;
            int sectionType = section.readUnsignedByte();
            int sectionLength = section.readUnsignedShort();
            // Computed after the header is read, so it points just past this section's body.
            int nextSectionPosition = section.position + sectionLength;
            SubtitleCue cue;
            // A section that claims more bytes than remain moves the position to the limit, which
            // ends the loop without a cue.
            if (nextSectionPosition > limit) {
                section.setPosition(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // The body must be 2 skipped bytes plus 5-byte entries; a length of 12
                            // gives 12 / 5 = 2 entries, and a length of 13 is skipped.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            section.skipBytes(2);
                            // Indexes not listed in this section become color 0.
                            Arrays.fill(pgsState.palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int paletteIndex = section.readUnsignedByte();
                                int luma = section.readUnsignedByte();
                                int chromaRed = section.readUnsignedByte();
                                int chromaBlue = section.readUnsignedByte();
                                int alpha = section.readUnsignedByte();
                                double y = (double) luma;
                                double cr = (double) (chromaRed - 128);
                                double cb = (double) (chromaBlue - 128);
                                // Converts YCbCr to RGB, clamps each channel to 0..255 and puts
                                // alpha in the top byte; luma 128 with both chroma bytes at 128
                                // gives R = G = B = 128.
                                pgsState.palette[paletteIndex] = (MediaUtil.constrainValue((int) ((1.402d * cr) + y), 0, 255) << 16) | (alpha << 24) | (MediaUtil.constrainValue((int) ((y - (0.34414d * cb)) - (cr * 0.71414d)), 0, 255) << 8) | MediaUtil.constrainValue((int) ((cb * 1.772d) + y), 0, 255);
                            }
                            pgsState.paletteReady = true;
                            break;
                        }
                        case 21: {
                            if (sectionLength < 4) {
                                break;
                            }
                            section.skipBytes(3);
                            // The top bit of the fourth byte marks a section that starts a new
                            // object; sections without it append to the object already begun.
                            boolean isBaseSection = (section.readUnsignedByte() & 128) != 0;
                            sectionLength -= 4;
                            if (isBaseSection) {
                                // A starting section needs 7 more bytes: a 24-bit total length,
                                // then width and height.
                                if (sectionLength < 7) {
                                    break;
                                }
                                int totalLength = section.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                pgsState.objectWidth = section.readUnsignedShort();
                                pgsState.objectHeight = section.readUnsignedShort();
                                ByteReader objectData = pgsState.data;
                                // The total includes the 4 bytes of width and height, so a total
                                // of 1004 leaves 1000 bytes of pixel data.
                                totalLength -= 4;
                                objectData.reset(totalLength);
                                sectionLength -= 7;
                            }
                            ByteReader objectData = pgsState.data;
                            int position = objectData.position;
                            int dataLimit = objectData.limit;
                            if (position < dataLimit && sectionLength > 0) {
                                // Copies no more than the section holds or the object still lacks;
                                // with limit 1000, position 600 and 500 section bytes, 400 are
                                // copied.
                                int min = Math.min(sectionLength, dataLimit - position);
                                section.readBytes(pgsState.data.data, position, min);
                                pgsState.data.setPosition(position + min);
                            }
                            break;
                        }
                        case 22: {
                            // 19 bytes cover the fields read here: 2 + 2 + 11 skipped + 2 + 2.
                            if (sectionLength < 19) {
                                break;
                            }
                            pgsState.screenWidth = section.readUnsignedShort();
                            pgsState.screenHeight = section.readUnsignedShort();
                            section.skipBytes(11);
                            pgsState.windowX = section.readUnsignedShort();
                            pgsState.windowY = section.readUnsignedShort();
                            break;
                        }
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // A cue needs all four dimensions to be nonzero; this also keeps the later
                    // divisions by screen size from using zero.
                    if (pgsState.screenWidth != 0 && pgsState.screenHeight != 0 && pgsState.objectWidth != 0 && pgsState.objectHeight != 0) {
                        ByteReader objectData = pgsState.data;
                        int dataLimit = objectData.limit;
                        // Drawing waits until every object byte has arrived (position equals
                        // limit) and a palette has been read.
                        if (dataLimit != 0 && objectData.position == dataLimit && pgsState.paletteReady) {
                            objectData.setPosition(0);
                            int pixelCount = pgsState.objectWidth * pgsState.objectHeight;
                            int[] pixels = new int[pixelCount];
                            int pixel = 0;
                            while (pixel < pixelCount) {
                                int colorIndex = pgsState.data.readUnsignedByte();
                                int nextPixel;
                                // A nonzero byte is one pixel of that palette color.
                                if (colorIndex != 0) {
                                    nextPixel = pixel + 1;
                                    pixels[pixel] = pgsState.palette[colorIndex];
                                } else {
                                    int switchBits = pgsState.data.readUnsignedByte();
                                    if (switchBits == 0) {
                                        // A pair of zero bytes adds no pixels and the loop simply
                                        // carries on.
                                        continue;
                                    }
                                    // With bit 6 clear the run is the low 6 bits; with it set,
                                    // those bits are the high part of a 14-bit count, and a
                                    // following byte supplies the low part. Bit 7 selects a
                                    // palette color from one more byte, and without it the run
                                    // uses color 0. For example 193, 4, 9 gives 260 pixels of
                                    // palette entry 9.
                                    int runLength = (switchBits & 64) == 0 ? switchBits & 63 : (switchBits & 63) << 8 | pgsState.data.readUnsignedByte();
                                    int color = (switchBits & 128) == 0 ? 0 : pgsState.palette[pgsState.data.readUnsignedByte()];
                                    // Clamped to pixelCount so a long run cannot write past the
                                    // bitmap.
                                    nextPixel = Math.min(runLength + pixel, pixelCount);
                                    Arrays.fill(pixels, pixel, nextPixel, color);
                                }
                                pixel = nextPixel;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(pixels, pgsState.objectWidth, pgsState.objectHeight, Bitmap.Config.ARGB_8888);
                            float windowX = pgsState.windowX;
                            float screenWidth = pgsState.screenWidth;
                            float windowY = pgsState.windowY;
                            float screenHeight = pgsState.screenHeight;
                            // Size and position are passed as fractions of the screen; on a 1920 x
                            // 1080 screen, window 480, 810 and object 960 x 180 give 0.25, 0.75,
                            // 0.5 and about 0.167.
                            float widthFraction = pgsState.objectWidth / screenWidth;
                            float heightFraction = pgsState.objectHeight / screenHeight;
                            cue = new SubtitleCue(null, null, null, bitmap, windowY / screenHeight, 0, 0, windowX / screenWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0f, null);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built, so the next display set starts empty.
                    pgsState.reset();
                }
                // Jumps to the declared end of the section however much was read, so short,
                // ignored or unknown sections are skipped as a whole.
                section.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // The list is empty when no end section produced a cue.
        return new CueListSubtitle(Collections.unmodifiableList(arrayList));
    }
}
