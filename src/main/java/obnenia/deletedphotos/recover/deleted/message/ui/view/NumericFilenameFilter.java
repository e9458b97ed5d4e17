/*
 * File-name filter that keeps names that parse as a decimal integer of at least minValue.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;
import java.io.FilenameFilter;

public final class NumericFilenameFilter implements FilenameFilter {
    public final int minValue;

    public NumericFilenameFilter(int minValue) {
        this.minValue = minValue;
    }

    // Accepts names that parse as an integer not below minValue.
    @Override
    public final boolean accept(File file, String s) {
        boolean accepted = false;
        // Any exception, for example from a null or non-numeric name such as "abc", is printed and
        // the name rejected. With minValue 5, "7" passes and "3" fails.
        try {
            Intrinsics.checkNotNull(s);
            if (Integer.parseInt(s) >= minValue) {
                accepted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accepted;
    }
}
