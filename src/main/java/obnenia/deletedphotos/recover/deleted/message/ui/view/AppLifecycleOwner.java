package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/** The lifecycle of the whole app process. */
public class AppLifecycleOwner {
    public static LifecycleOwner get() {
        return ProcessLifecycleOwner.get();
    }
}
