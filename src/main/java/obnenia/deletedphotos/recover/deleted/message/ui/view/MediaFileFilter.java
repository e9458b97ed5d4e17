/*
 * Acts as a FileFilter callback that collects files rather than filtering them. Each plain file is
 * wrapped in a MediaFile with its path, content Uri, name, modification time and length, unless it
 * is a .nomedia marker, a name that StringUtils2.endsWith matches against .hwbk, or a directory.
 * The MediaFile is appended to the shared list. Every path through accept returns false, so a
 * File.listFiles call using this filter yields an empty array, and the list is the real output.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

public final class MediaFileFilter implements FileFilter {
    public final MediaFileUtils.EntryFilter filter;
    public final List files;

    public MediaFileFilter(MediaFileUtils.EntryFilter entryFilter, List list) {
        this.filter = entryFilter;
        this.files = list;
    }

    /**
     * Collects matching files into the list; the filter itself accepts nothing.
     */
    @Override
    public final boolean accept(File file) {
        MediaFileUtils.EntryFilter entryFilter = this.filter;
        List list = this.files;

        file.getAbsolutePath();
        if (TextUtils.equals(file.getName(), ".nomedia")) {
            return false;
        }
        String name = file.getName();
        if (StringUtils2.endsWith(name, ".hwbk", false, 2)) {
            return false;
        }
        if (file.isDirectory()) {
            return false;
        }
        Uri uri = ClickUtils.getUriForFile(ObneNiaApplication.getInstance(), file);
        String absolutePath = file.getAbsolutePath();

        String name2 = file.getName();

        MediaFile mediaFile = new MediaFile(absolutePath, uri, file, name2, file.lastModified(), file.length());
        // A null entry filter keeps every file that got this far.
        if (entryFilter == null || entryFilter.accept(mediaFile)) {
            list.add(mediaFile);
        }
        return false;
    }
}
