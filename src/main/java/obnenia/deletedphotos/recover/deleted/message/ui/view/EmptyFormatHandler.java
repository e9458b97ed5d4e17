/*
 * handleFormat ignores its sink and format and returns at once, so calling it has no effect.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.Format;

public final class EmptyFormatHandler {
    @Deprecated
    public static void handleFormat(AudioEventSink sink, Format format) { }

}
