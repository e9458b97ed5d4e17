package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The subscriber annotation MainActivity uses: greenrobot's Subscribe. */
typealias EventSubscriber = org.greenrobot.eventbus.Subscribe
