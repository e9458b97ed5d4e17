/*
 * Applies a file-load result's "text" value to an InputField, but only when the field accepts that
 * result. The value is stored in the field's text member and also shown through setText.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

public class TextUpdateListener implements FileLoadCallback {
    public final InputField view;

    public TextUpdateListener(InputField view) {
        this.view = view;
    }

    @Override
    public void onChanged(FileLoadResult FileLoadResult) {
        if (this.view.accepts(FileLoadResult)) {
            InputField view = this.view;
            Objects.requireNonNull(view);
            // If "text" is absent, optString returns its default value, which is still written to
            // the field.
            String text = FileLoadResult.json.optString("text");
            view.text = text;
            view.setText(text);
        }
    }
}
