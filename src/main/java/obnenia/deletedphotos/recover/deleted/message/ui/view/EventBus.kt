package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The event bus the app's Kotlin code imports under this package: greenrobot's EventBus. */
typealias EventBus = org.greenrobot.eventbus.EventBus

typealias Subscribe = org.greenrobot.eventbus.Subscribe

/** The same default bus, under the name HomeChatPlanBFragment posts through. */
typealias MessageBus = org.greenrobot.eventbus.EventBus
