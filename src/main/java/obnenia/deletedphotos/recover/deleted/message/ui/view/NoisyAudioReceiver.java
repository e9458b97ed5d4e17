/*
 * Watches for the audio-becoming-noisy broadcast on the application context. When the broadcast
 * arrives, work is posted to a handler, which calls updatePlaybackState(false, -1, 3) on the
 * player listener's outer object. setRegistered changes nothing when called with the current
 * state. The posted run checks the registered flag again, so a broadcast that is handled after
 * unregistering has no effect.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class NoisyAudioReceiver {
    public boolean registered;
    public final Context context;
    public final NoisyReceiver receiver;

    public NoisyAudioReceiver(Context y, Handler z, Listener af) {
        // Registration and unregistration both use this application context rather than the
        // caller's context.
        this.context = y.getApplicationContext();
        this.receiver = new NoisyReceiver(z, af);
    }

    public void setRegistered(boolean v) {
        if (v && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!v && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    /**
     * An inner class, so run can read the outer registered flag.
     */
    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        public final Handler handler;
        public final Listener listener;

        public NoisyReceiver(Handler handler2, Listener listener2) {
            this.handler = handler2;
            this.listener = listener2;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                // The receiver posts itself, so the player update runs on the handler's thread,
                // not in onReceive.
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            // The listener given to the constructor must be a PlayerBuilder.PlayerListener, or the
            // cast below throws.
            if (NoisyAudioReceiver.this.registered) {
                ((PlayerBuilder.PlayerListener) this.listener).outer.updatePlaybackState(false, -1, 3);
            }
        }
    }

    public interface Listener {
    }
}
