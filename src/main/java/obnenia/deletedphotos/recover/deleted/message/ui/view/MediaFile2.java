package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the media table: a chat app's media file that was backed up. Columns after deleted
 * are the ones the migrations added.
 */
@Entity(tableName = "media")
public class MediaFile2 {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull
    public String fileName;
    public String absolutePath;
    public String originAbsPath;
    public int fileType;
    public long duration;
    /** The author tag; empty when the file has none (the saved-music rows show "unknown" then). */
    public String author = "";
    public boolean copied;
    public boolean downloadSuc;
    public String mimeType;
    public long createTime;
    public long lastModifiedTime;
    public int fileHashCode;
    public long length;
    public boolean isSent;
    public boolean deleted;
    public int appType;
    public boolean unread = true;
    public boolean deleteByCleaner;

    public MediaFile2(@NonNull String fileName) {
        this.fileName = fileName;
    }
}
