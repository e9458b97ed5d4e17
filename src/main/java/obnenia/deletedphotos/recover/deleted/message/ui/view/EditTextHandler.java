/*
 * When an event passes the input field's shouldHandle check, copies the field's current text into
 * a new Images object under the key "text" and sends the event with it; other events are ignored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.widget.EditText;

import java.util.Objects;

public class EditTextHandler implements TextSizeListener {
    public final InputField inputField;

    public EditTextHandler(InputField inputField) {
        this.inputField = inputField;
    }

    @Override
    public void onChanged(ActionEvent event) {
        if (inputField.shouldHandle(event)) {
            EditText widget = inputField;
            Objects.requireNonNull(widget);
            Images values = new Images();
            String key = "text";
            // The text is read when the event arrives, so each send carries what the field shows
            // at that moment.
            AppUtils.AppPrefs.put(values, key, widget.getText().toString());
            event.withValues(values).send();
        }
    }

}
