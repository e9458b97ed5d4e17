/*
 * Runs subtitle decoding on pooled buffers: a casts each buffer pair to bm0 and cm0, passes bytes
 * 0 to limit of the input's backing array to decodeSubtitle, and stores the result with the
 * input's f and j in the output. A zl0 from decoding is returned instead of thrown, and null means
 * success.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Base decoder that turns the data of each input buffer into an {@link xl0} via
 * {@link #decodeSubtitle}.
 */
public abstract class BaseSubtitleDecoder extends yb0 implements yl0 {

    /**
     * Two input and two output buffers are created, then j(1024) is called on each input buffer in
     * e.
     */
    public BaseSubtitleDecoder(String name) {
        super(new bm0[2], new cm0[2]);
        m.b.J0(g == e.length);
        vb0[] samples = e;
        for (vb0 sampleHolder : samples) {
            sampleHolder.j(1024);
        }
    }

    public abstract xl0 decodeSubtitle(byte[] data, int size, boolean reset)
            throws zl0;

    @Override
    public void setPositionUs(long positionUs) {
        // Do nothing
    }

    @Override
    @Nullable
    public ub0 a(vb0 inputBuffer,
            xb0 outputBuffer, boolean reset) {
        bm0 subtitleInputBuffer = (bm0) inputBuffer;
        cm0 subtitleOutputBuffer = (cm0) outputBuffer;
        ByteBuffer inputData = Objects.requireNonNull(subtitleInputBuffer.d);
        byte[] inputBytes = inputData.array();
        int inputSize = inputData.limit();
        xl0 subtitle;
        try {
            subtitle = decodeSubtitle(inputBytes, inputSize, reset);
        } catch (zl0 e) {
            return e;
        }
        subtitleOutputBuffer.j(subtitleInputBuffer.f, subtitle, subtitleInputBuffer.j);
        // Clear the highest flag bit.
        subtitleOutputBuffer.b_3 &= 0x7fffffff;
        return null;
    }

}
