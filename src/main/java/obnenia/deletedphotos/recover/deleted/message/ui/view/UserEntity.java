package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of the user table: one chat (a sender or a group) of a chat app, keyed by its name.
 * Columns after unreadCount are the ones the migrations added.
 */
@Entity(tableName = "user")
public class UserEntity implements Serializable {
    @PrimaryKey
    @NonNull
    public String userName;
    public String avatarPath = "";
    public String lastMessage;
    public long lastUpdateTime;
    public long lastMessageTime;
    public int unreadCount;
    @ColumnInfo(name = "isGroup")
    public boolean isGroupConversation;
    public int appType;
    public int totalMsgCount = 1;
    public long avatarUpdateTime;
    public int totalKeyWordDetectingMsgCount;
    public int unreadKeyWordDetectingMsgCount;
    public String latestKeyWordDetectingMsg;
    @NonNull
    public String tag = "";

    public UserEntity(@NonNull String userName) {
        this.userName = userName;
    }
}
