package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of the chat table: one message of a chat app's notification, keyed by its timeStamp.
 * showIn is a bitmask of the lists that show it (1 chats, 2 tracked contact, 4 keyword).
 */
@Entity(tableName = "chat")
public class ChatEntity implements Serializable {
    @PrimaryKey
    public long timeStamp;
    public String userName;
    public String avatarPath;
    public String tag = "";
    public String message;
    public boolean hasWithdrawn;
    public boolean hasRead;
    public String fromUser = "";
    public boolean isGroupConversation;
    public int appType;
    public int showIn = 1;
    public int userTrackingRecordAttachCount;

    public ChatEntity(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
}
