package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

/** A text that colours the places of a word in it: pick the word (highlight/setTag), the colour resource, then build/show. */
public class KeywordHighlighter extends SpannableStringBuilder {

    public final List<int[]> ranges = new ArrayList<>();

    private int colorRes;

    public KeywordHighlighter(CharSequence text) {
        super(text == null ? "" : text);
    }

    public static KeywordHighlighter create(CharSequence text) {
        return new KeywordHighlighter(text);
    }

    public static KeywordHighlighter of(CharSequence text) {
        return new KeywordHighlighter(text);
    }

    /** Marks every place of word in the text (ignoring case when asked). */
    public KeywordHighlighter highlight(String word, boolean ignoreCase) {
        if (word == null || word.isEmpty()) {
            return this;
        }
        String text = ignoreCase ? toString().toLowerCase(Locale.ROOT) : toString();
        String target = ignoreCase ? word.toLowerCase(Locale.ROOT) : word;
        int from = text.indexOf(target);
        while (from >= 0) {
            ranges.add(new int[]{from, from + target.length()});
            from = text.indexOf(target, from + target.length());
        }
        return this;
    }

    public KeywordHighlighter setTag(String word) {
        return highlight(word, false);
    }

    public KeywordHighlighter setHighlightColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public KeywordHighlighter color(int colorRes) {
        return setHighlightColor(colorRes);
    }

    public KeywordHighlighter setColor(int colorRes) {
        return setHighlightColor(colorRes);
    }

    /** Colours the marked places. */
    public KeywordHighlighter build() {
        int color = ContextCompat.getColor(ObneNiaApplication.getInstance(), colorRes);
        for (int[] range : ranges) {
            setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public KeywordHighlighter show() {
        return build();
    }
}
