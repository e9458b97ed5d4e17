/*
 * Wraps one file and its owning FileWatcher so that deleting the file can be run later as a
 * Runnable. run reads the owner's fileRemover at that moment, not at construction, and hands the
 * file to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;

public final class FileRemovalRunnable implements Runnable {
    public final File file;
    public final FileWatcher owner;

    public FileRemovalRunnable(FileWatcher fileWatcher, File file) {
        this.owner = fileWatcher;
        this.file = file;
    }

    @Override
    public final void run() {
        FileWatcher.FileRemoverV2 fileRemover = this.owner.fileRemover;
        File file2 = this.file;
        fileRemover.delete(file2);
    }
}
