package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

/** An audio or voice list page as its player sees it. */
interface MediaFragmentContract {
    val adapter: AudioItemAdapter
    val layoutManager: LinearLayoutManager?
}
