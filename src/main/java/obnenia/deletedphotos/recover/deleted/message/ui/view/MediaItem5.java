package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * One status file (or, with isTitle, the date row above a day's files). absolutePath is a file
 * path below Android 11 and a content URI string from Android 11 on; uri is always a URI string.
 */
public class MediaItem5 {
    public String absolutePath;
    public boolean isTitle;
    public String name;
    public String mimeType;
    public boolean isVideo;
    public long duration;
    public long lastModified;
    public String uri;
    /** An item that can no longer be chosen (already saved). */
    public boolean isSelected;

    public MediaItem5(String absolutePath, boolean isTitle) {
        this.absolutePath = absolutePath;
        this.isTitle = isTitle;
    }

    public void setName(String name) { this.name = name; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public void setIsVideo(boolean isVideo) { this.isVideo = isVideo; }

    public boolean isVideo() { return isVideo; }

    public void setDuration(long duration) { this.duration = duration; }

    public void setDateModified(long lastModified) { this.lastModified = lastModified; }

    public void setUri(String uri) { this.uri = uri; }

    public String getUri() { return uri; }

    /** What the image loader reads: the URI when there is one, else the file path. */
    public String getPath() { return uri != null ? uri : absolutePath; }

    public long getDate() { return lastModified; }
}
