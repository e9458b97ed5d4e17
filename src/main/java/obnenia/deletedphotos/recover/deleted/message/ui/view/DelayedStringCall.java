/*
 * Runnable that carries one string and, when run, passes it to onDecoderName of the AudioEvents
 * target held by the captured listener, reading that target at run time rather than at
 * construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DelayedStringCall implements Runnable {
    public final AudioEvents.AudioListener owner;
    public final String value;

    public DelayedStringCall(AudioEvents.AudioListener audioListener, String str) {
        owner = audioListener;
        value = str;
    }

    @Override
    public final void run() {
        AudioEvents.AudioListener owner = this.owner;
        String value = this.value;
        AudioEvents target = owner.target;
        int sdkInt = DeviceUtil.SDK_INT;
        target.onDecoderName(value);
    }
}
