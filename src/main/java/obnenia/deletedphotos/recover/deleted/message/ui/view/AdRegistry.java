/*
 * Maps each ad id to an Entry holding its client's Messenger and an optional AdController, in one
 * process-wide instance. Lookups give null for unknown ids, destroy releases only the controller,
 * and sendMessage delivers a code to the id's client.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/** The ad ids registered with AdsMessengerService, each with its client's Messenger and controller. */
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    public final Map<String, Entry> entries = new HashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public Entry getEntry(String adId) {
        return entries.get(adId);
    }

    public AdController getController(String adId) {
        Entry entry = entries.get(adId);
        return entry == null ? null : entry.controller;
    }

    /** Destroys the id's controller; the id stays registered (MSG_UNREGISTER drops it). */
    public void destroy(String adId) {
        Entry entry = entries.get(adId);
        if (entry != null && entry.controller != null) {
            entry.controller.destroy();
            // Clearing the controller keeps a second destroy from calling it again.
            entry.controller = null;
        }
    }

    /** Sends the code to the client that registered the id. */
    public void sendMessage(int code, String adId, Bundle data) {
        Entry entry = entries.get(adId);
        // Unknown ids and entries without a Messenger drop the message without any sign.
        if (entry == null || entry.messenger == null) return;
        Message message = Message.obtain(null, code);
        // A Bundle the caller passes in is used as is, so the id key is added to the caller's own
        // object; null gets a new Bundle.
        Bundle bundle = data != null ? data : new Bundle();
        bundle.putString("STR_AD_ID_KEY", adId);
        message.setData(bundle);
        try {
            entry.messenger.send(message);
        } catch (RemoteException e) {
            // A failed send removes the whole entry, so later lookups of that id give null.
            entries.remove(adId);
        }
    }

    public static class Entry {
        public final String adId;
        public final Messenger messenger;
        public AdController controller;

        public Entry(String adId, Messenger messenger) {
            this.adId = adId;
            this.messenger = messenger;
        }
    }
}
