/*
 * Holds one listed file for paging in the details dialog. Type, name, path, size, date, URI,
 * duration and MIME type are fixed when it is built. playedSeconds, selected and viewed have
 * setters and change as the user plays, ticks or opens the file. The short constructor fills in
 * the full one with defaults.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

/** One file of the media or download lists as the details dialog pages through it. */
public class MediaItem4 {
    private final int fileType;
    private final String fileName;
    private final String path;
    private final long size;
    private final boolean downloaded;
    private final long date;
    private long playedSeconds;
    private boolean selected;
    private final int sourceIndex;
    private boolean viewed;
    private final Uri uri;
    private final long durationMs;
    private final String mimeType;

    public MediaItem4(int fileType, String fileName, String path, long durationMs, boolean downloaded, long date,
                      long playedSeconds, boolean selected, int sourceIndex, boolean viewed, Uri uri) {
        // The short form's long argument is a duration, not a size. It goes to durationMs, size
        // becomes 0, the flag after viewed false and mimeType null. Items built this way read 0
        // from getSize and null from getMimeType.
        this(fileType, fileName, path, 0L, downloaded, date, playedSeconds, selected, sourceIndex, viewed, false, uri, durationMs, null);
    }

    /** The download list passes false for the flag after viewed; nothing reads it. */
    public MediaItem4(int fileType, String fileName, String path, long size, boolean downloaded, long date,
                      long playedSeconds, boolean selected, int sourceIndex, boolean viewed, boolean unused,
                      Uri uri, long durationMs, String mimeType) {
        this.fileType = fileType;
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.downloaded = downloaded;
        this.date = date;
        this.playedSeconds = playedSeconds;
        this.selected = selected;
        this.sourceIndex = sourceIndex;
        this.viewed = viewed;
        this.uri = uri;
        this.durationMs = durationMs;
        this.mimeType = mimeType;
    }

    public int getFileType() { return fileType; }
    /**
     * getMediaType returns the same fileType as getFileType, and getTitle below likewise returns
     * fileName.
     */
    public int getMediaType() { return fileType; }
    public String getFileName() { return fileName; }
    public String getTitle() { return fileName; }
    public String getPath() { return path; }
    public long getSize() { return size; }
    public boolean isDownloaded() { return downloaded; }
    public long getDate() { return date; }
    public long getPlayedSeconds() { return playedSeconds; }
    public void setPlayedSeconds(long playedSeconds) { this.playedSeconds = playedSeconds; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getSourceIndex() { return sourceIndex; }
    public boolean isViewed() { return viewed; }
    public void setViewed(boolean viewed) { this.viewed = viewed; }
    public Uri getUri() { return uri; }
    public long getDurationMs() { return durationMs; }
    public String getMimeType() { return mimeType; }

    /** Pictures and videos (types 1, 2, 32, 64) show the file itself; other files a placeholder. */
    public boolean getUseCover() { return fileType == 1 || fileType == 2 || fileType == 32 || fileType == 64; }

    /**
     * Returns the path unchanged as the cover source, even when getUseCover is false.
     */
    public String getCover() { return path; }
}
