/*
 * When the input field accepts an action event, reads font_size from the event's extras, stores it
 * in the field's textSize, then applies it with setTextSize.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class TextSizeUpdater implements TextSizeListener {
    public final InputField textView;

    public TextSizeUpdater(InputField subtitleView) {
        this.textView = subtitleView;
    }

    @Override
    public void onChanged(ActionEvent actionEvent) {
        if (this.textView.accepts(actionEvent)) {
            InputField inputField = this.textView;
            inputField.setTextSize(inputField.textSize = JsonUtils.DisplayUtils.getFloatValue(actionEvent.extras, "font_size"));
        }
    }
}
