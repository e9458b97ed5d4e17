package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted when a tab of the home chat page is selected; MainActivity then updates its banner. */
class TrackerUpdateEvent
