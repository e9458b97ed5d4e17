/*
 * Reloads the owning image view when an accepted change event arrives, storing the event's
 * "filepath" string on the view and showing that file through a file Uri.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.io.File;
import java.util.Objects;

public class FilePathImageListener implements TextSizeListener {

    public final FileImageView owner;

    public FilePathImageListener(FileImageView f) {
        this.owner = f;
    }

    @Override
    public void onChanged(ActionEvent binding) {
        if (FileImageView.accepts(this.owner, binding)) {
            FileImageView f = this.owner;
            Objects.requireNonNull(f);
            f.filePath = binding.binding.getString("filepath");
            f.setImageURI(Uri.fromFile(new File(f.filePath)));
        }
    }
}
