package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class KotlinUnit {

    /** Trial time left in ms (pref VALUABLE_TIME_MILLIS); TrialTimeManager.valuableTimeMillis is this same value. */
    public static long valuableTimeMillis;
}
