/*
 * Receives web messages from a WebMessagePort and expects text of the form key:payload. The text
 * is split at the first colon into at most two parts. When the key equals the owner's expectedKey,
 * the payload is parsed as JSON and sent to the logger's tracker. A null message, null data, text
 * without a colon or a different key is ignored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebMessageHandler extends WebMessagePort.WebMessageCallback {
    public final MessageOwner owner;

    public WebMessageHandler(MessageOwner e) {
        this.owner = e;
    }

    @Override
    public void onMessage(WebMessagePort port, WebMessage message) {
        if (message != null) {
            CharSequence data = message.getData();
            if (data != null) {
                MessageOwner owner = this.owner;
                Intrinsics.checkNotNullParameter(":", "pattern");
                Pattern pattern = Pattern.compile(":");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                Intrinsics.checkNotNullParameter(data, "input");
                // Checks that the split limit of 2 used below is not negative.
                StringHelper.requireNonNegativeLimit(2);
                Matcher matcher = pattern.matcher(data);
                List<String> parts;
                if (!matcher.find()) {
                    parts = Shared.AppPrefs.listOf(data.toString());
                } else {
                    // Split into at most two parts at the first ':'
                    ArrayList<String> found = new ArrayList<>(2);
                    // lastIndex is the limit minus one, so the loop stops after one piece and
                    // leaves the rest for the tail.
                    int lastIndex = 2 - 1;
                    int start = 0;
                    do {
                        found.add(data.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while ((lastIndex < 0 || found.size() != lastIndex) && matcher.find());
                    found.add(data.subSequence(start, data.length()).toString());
                    parts = found;
                }
                // Only a message with exactly two parts and an exact key match goes on; areEqual
                // also tolerates null.
                if (parts.size() == 2 && Intrinsics.areEqual(parts.get(0), owner.expectedKey)) {
                    JsonObjectWrapper json = Shared.AppPrefs.parseJson((String) parts.get(1));
                    Logger.getInstance().getTracker().send(json);
                }
            }
        }
    }
}
