package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/** The native ad listener of the details dialog's ad view (the interface declares no events). */
class NativeAdListener(val fragment: FileDetailsDialogFragment<*>) : CustomNativeADView.NativeADListener
