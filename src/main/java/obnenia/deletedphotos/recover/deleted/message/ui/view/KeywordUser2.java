package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the keyword_user table: a user whose messages matched a keyword (trackingId), with
 * the counts shown for it. Field names are the ones KeywordUserDao3 binds.
 */
@Entity(tableName = "keyword_user")
public class KeywordUser2 {
    @ColumnInfo(name = "trackingId")
    public long a;
    @ColumnInfo(name = "userName")
    public String b;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long c;
    @ColumnInfo(name = "totalKeyWordDetectingMsgCount")
    public int d;
    @ColumnInfo(name = "unreadKeyWordDetectingMsgCount")
    public int e;
    @ColumnInfo(name = "latestKeyWordDetectingMsg")
    public String f;
    @ColumnInfo(name = "latestMsgUpdateTimeStamp")
    public long g;
    @ColumnInfo(name = "notify")
    public boolean h = true;
    @ColumnInfo(name = "notificationUriStr")
    @NonNull
    public String i = "";

    public KeywordUser2(long trackingId, String userName) {
        this.a = trackingId;
        this.b = userName;
    }
}
