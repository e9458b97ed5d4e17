package obnenia.deletedphotos.recover.deleted.message.ui.view

/** List builders. */
object ListUtils {
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
    fun <T> toArrayList(items: Array<out T>): ArrayList<T> = arrayListOf(*items)
}
