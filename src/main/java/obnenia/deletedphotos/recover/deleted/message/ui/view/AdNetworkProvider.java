package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Ad network an ad unit is served by. */
public enum AdNetworkProvider {
    DEFAULT
}
