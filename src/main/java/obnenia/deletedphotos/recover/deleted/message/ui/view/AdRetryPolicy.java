package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Part of the ad configuration (AdSdkConfig.AdsSettings); the code reads no member of it. */
public class AdRetryPolicy {
}
