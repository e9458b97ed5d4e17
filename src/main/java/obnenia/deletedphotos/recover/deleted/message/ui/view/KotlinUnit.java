package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The trial time left for contact tracking and keyword alerts, as read at start-up (pref VALUABLE_TIME_MILLIS). */
public final class KotlinUnit {
    public static long valuableTimeMillis;

    private KotlinUnit() {
    }
}
