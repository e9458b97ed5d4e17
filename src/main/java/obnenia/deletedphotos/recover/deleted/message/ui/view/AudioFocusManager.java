/*
 * Keeps a player's audio-focus state and turns it into a volume multiplier. requestAudioFocus
 * either abandons focus or asks the system for it, using AudioFocusRequest on API 26 and above and
 * the stream-based call below that. setFocusState updates the state and, when the multiplier
 * changes, pushes volume times multiplier to the player through the listener. System focus
 * callbacks are reposted to the given Handler. audioAttributes must be set before a request is
 * made.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class AudioFocusManager {
    public final AudioManager audioManager;
    @Nullable
    public Listener listener;
    public float volumeMultiplier = 1.0f;
    /**
     * Stays 0 after abandoning or after a refused request, and becomes 1 once focus is granted; 3
     * is the only value that lowers the volume, to 0.2.
     */
    public int focusState = 0;
    @Nullable
    public PlaybackAttributes audioAttributes;
    public int focusGain;
    /**
     * Built once on API 26 and above and reused while the field stays non-null; abandonAudioFocus
     * needs it to release focus.
     */
    public AudioFocusRequest focusRequest;
    public final AudioFocusListener focusListener;

    public AudioFocusManager(Context context, Handler handler, Listener listener) {
        AudioManager systemService = (AudioManager) context.getApplicationContext().getSystemService("audio");
        Objects.requireNonNull(systemService);
        this.audioManager = systemService;
        this.listener = listener;
        this.focusListener = new AudioFocusListener(handler);
    }

    public int requestAudioFocus(boolean z, int i) {
        int result = 1;
        // Focus is requested only when focusGain is 1 and the command i is not 1; any other
        // combination releases focus. Example: focusGain 1 with i 2 gives 0, so the code goes on
        // to request.
        int shouldAbandon = i != 1 && this.focusGain == 1 ? 0 : 1;
        int outcome = -1;
        if (shouldAbandon != 0) {
            abandonAudioFocus();
            // After abandoning, the result is 1 when z asks to play and -1 otherwise.
            return !z ? -1 : result;
        }
        if (z) {
            if (this.focusState != 1) {
                int requestAudioFocus;
                if (MediaUtil.SDK_INT >= 26) {
                    AudioFocusRequest focusRequest = this.focusRequest;
                    if (focusRequest == null) {
                        AudioFocusRequest.Builder builder = focusRequest == null ? new AudioFocusRequest.Builder(this.focusGain)
                                : new AudioFocusRequest.Builder(this.focusRequest);
                        PlaybackAttributes attributes = this.audioAttributes;
                        // Content type 1 sets willPauseWhenDucked, so the system leaves ducking to
                        // the app instead of lowering the volume itself.
                        boolean willPauseWhenDucked = attributes != null && attributes.contentType == 1;
                        Objects.requireNonNull(attributes);
                        this.focusRequest = builder.setAudioAttributes(attributes.toPlatformAttributes())
                                .setWillPauseWhenDucked(willPauseWhenDucked)
                                .setOnAudioFocusChangeListener(this.focusListener).build();
                    }
                    requestAudioFocus = this.audioManager.requestAudioFocus(this.focusRequest);
                } else {
                    AudioManager audioManager = this.audioManager;
                    AudioFocusListener focusListener = this.focusListener;
                    PlaybackAttributes attributes = this.audioAttributes;
                    Objects.requireNonNull(attributes);
                    requestAudioFocus = audioManager.requestAudioFocus(focusListener, MediaUtil.streamTypeForUsage(attributes.usage), this.focusGain);
                }
                // 1 is AUDIOFOCUS_REQUEST_GRANTED; a refused or delayed answer resets the state to
                // 0 and yields -1.
                if (requestAudioFocus == 1) {
                    setFocusState(1);
                } else {
                    setFocusState(0);
                    result = -1;
                }
            }
            outcome = result;
        }
        return outcome;
    }

    public final void setFocusState(int i) {
        if (this.focusState == i) {
            return;
        }
        this.focusState = i;
        // Example: moving from 1 to 3 drops the multiplier from 1.0 to 0.2, while moving from 1 to
        // 0 keeps 1.0, so no volume message is sent.
        float f = i == 3 ? 0.2f : 1.0f;
        if (this.volumeMultiplier == f) {
            return;
        }
        this.volumeMultiplier = f;
        Listener listener = this.listener;
        if (listener != null) {
            // The listener must be a PlayerBuilder.AudioFocusCallback, or the cast throws. With
            // player volume 0.5 and multiplier 0.2, the renderer receives 0.1.
            PlayerBuilder playerBuilder = ((PlayerBuilder.AudioFocusCallback) listener).playerBuilder;
            playerBuilder.sendRendererMessage(1, 2, playerBuilder.volume * playerBuilder.audioFocusManager.volumeMultiplier);
        }
    }

    public final void notifyPlayerCommand(int i) {
        Listener listener = this.listener;
        if (listener != null) {
            PlayerBuilder.AudioFocusCallback callback = (PlayerBuilder.AudioFocusCallback) listener;
            boolean playWhenReady = callback.playerBuilder.getPlayWhenReady();
            callback.playerBuilder.setPlayWhenReadyState(playWhenReady, i, PlayerBuilder.playWhenReadyReason(playWhenReady, i));
        }
    }

    public interface Listener {
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public final Handler handler;

        public AudioFocusListener(Handler handler) {
            this.handler = handler;
        }

        @Override // android.media.AudioManager.OnAudioFocusChangeListener
        public void onAudioFocusChange(int i) {
            // Handling moves onto the handler's thread through FocusChangeRunnable instead of
            // running inside the system callback.
            this.handler.post(new FocusChangeRunnable(this, i));
        }
    }

    public final void abandonAudioFocus() {
        if (this.focusState == 0) {
            return;
        }
        if (MediaUtil.SDK_INT >= 26) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        } else {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        setFocusState(0);
    }
}
