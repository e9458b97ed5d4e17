/*
 * Lists two kinds of full-screen ad, each with its own ordinal.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum AdType {
    INTERSTITIAL, REWARDED_VIDEO
}
