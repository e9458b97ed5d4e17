package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

/** A text that colours the places of a word in it: pick the word (highlight/setTag), the colour resource, then build/show. */
public class KeywordHighlighter extends SpannableStringBuilder {

    /** The places found by the last highlight/findFirst/findAll. */
    public final List<Range> ranges = new ArrayList<>();

    /** Asked first when a link in this text is tapped (the chat detail selects the message instead). */
    public LinkClickListener linkClickListener;

    private int linkColorRes;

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
        String text = toString();
        String target = word;
        int from = find(text, target, 0, ignoreCase);
        while (from >= 0) {
            ranges.add(new Range(from, from + target.length()));
            from = find(text, target, from + target.length(), ignoreCase);
        }
        return this;
    }

    private static int find(String text, String target, int from, boolean ignoreCase) {
        for (int i = from; i + target.length() <= text.length(); i++) {
            if (text.regionMatches(ignoreCase, i, target, 0, target.length())) {
                return i;
            }
        }
        return -1;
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
        for (Range range : ranges) {
            setSpan(new ForegroundColorSpan(color), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public KeywordHighlighter show() {
        return build();
    }

    /** Keeps only the first place of word. */
    public KeywordHighlighter findFirst(String word) {
        ranges.clear();
        int from = word == null || word.isEmpty() ? -1 : toString().indexOf(word);
        if (from >= 0) {
            ranges.add(new Range(from, from + word.length()));
        }
        return this;
    }

    /** Keeps every place of word. */
    public KeywordHighlighter findAll(String word) {
        ranges.clear();
        return highlight(word, false);
    }

    /** Colours the places found. */
    public KeywordHighlighter setTextColor(int colorRes) {
        return setHighlightColor(colorRes).build();
    }

    public KeywordHighlighter setLinkColor(int colorRes) {
        this.linkColorRes = colorRes;
        return this;
    }

    /** Lets view follow the taps on the links of this text, shown in the link colour. */
    public KeywordHighlighter bindTo(TextView view, MovementMethod movementMethod) {
        view.setMovementMethod(movementMethod);
        if (linkColorRes != 0) {
            view.setLinkTextColor(ContextCompat.getColor(view.getContext(), linkColorRes));
        }
        return this;
    }

    /** The colours are applied as they are set, so the text is final here. */
    public KeywordHighlighter commit() {
        return this;
    }

    public static final class Range {
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public interface LinkClickListener {
        /** True when the tap was used and the link must not open. */
        boolean onLinkClick(View view, String link);
    }
}
