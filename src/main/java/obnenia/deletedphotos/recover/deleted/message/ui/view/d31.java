/*
 * Singleton MessageInfoProvider that accepts only subclasses of GeneratedMessageLite, the
 * protobuf-lite message base class. It gets a v31 for such a class by asking the class's default
 * instance to build its message info. The private constructor means getInstance is the only way to
 * get one.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.protobuf.GeneratedMessageLite;

public class d31 implements MessageInfoProvider {
    private static final d31 instance = new d31();
    private d31() {
    }
    public static d31 getInstance() {
        return instance;
    }
    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }
    @Override
    public v31 messageInfoFor(Class<?> messageType) {
        // Other classes are rejected with IllegalArgumentException naming the class, matching
        // isSupported.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException(StringUtils.newBuilder("Unsupported message type: ").append(messageType.getName()).toString());
        }
        try {
            return (v31) GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException(StringUtils.newBuilder("Unable to get message info for ").append(messageType.getName()).toString(), e);
        }
    }
}
