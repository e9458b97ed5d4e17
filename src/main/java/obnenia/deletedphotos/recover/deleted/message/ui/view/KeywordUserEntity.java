package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the tracking_record table: links a chat message (chatTimeStamp) to the tracking row
 * (trackingId) whose contact or keyword it matched.
 */
@Entity(tableName = "tracking_record")
public class KeywordUserEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long trackingId;
    public String userName = "";
    public long chatTimeStamp;
    public int appType;
    public int trackingType;
    public boolean unread = true;

    public KeywordUserEntity(long trackingId, String userName) {
        this.trackingId = trackingId;
        this.userName = userName;
    }
}
