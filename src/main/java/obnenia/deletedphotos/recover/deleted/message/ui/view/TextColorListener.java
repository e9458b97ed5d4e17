/*
 * On a change event that the field accepts, stores the event's font_color string on the input
 * field and applies it as the text color once parsed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

/**
 * Sets the text color of the view that this listens to.
 */
public class TextColorListener implements TextSizeListener {

    public final InputField view;

    public TextColorListener(InputField text) {
        view = text;
    }

    @Override
    public void onChanged(ActionEvent result) {
        if (this.view.acceptsChange(result)) {
            InputField b = this.view;
            Objects.requireNonNull(b);
            // The raw string is assigned to fontColor before parsing, so it is stored even if
            // parseColor then throws.
            b.setTextColor(ColorParser.parseColor(b.fontColor = result.value.getString("font_color")));
        }
    }

}
