package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** What a screen is told of the ad it shows in a container. */
public abstract class AdCallback implements AdEventListener3 {
}
