/*
 * Wraps a `Matcher` so that its capture groups can be read as a list. The list is built on first
 * use and then cached.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.regex.Matcher

/**
 * Exposes the groups of [matcher] as a list; groups that did not match read as empty strings.
 */
class RegexMatchResult(
        @JvmField val matcher: Matcher,
        input: CharSequence
) {

    fun getGroups(): List<String> {
        if (groupsCache == null) {
            groupsCache = object : ReadOnlyListBase<String>() {
                override fun contains(element: String) = super.contains(element)

                // Group 0 is the whole match, so the size is one more than `groupCount()`. For
                // example, the pattern `(a)(b)?` matched on "a" gives ["a", "a", ""].
                override val size get() = matcher.groupCount() + 1

                // Each read asks the matcher at that moment, so the list follows the matcher's
                // current state rather than a copy.
                override fun get(index: Int): String {
                    return matcher.group(index) ?: ""
                }

                override fun indexOf(element: String) = super.indexOf(element)

                override fun lastIndexOf(element: String) = super.lastIndexOf(element)
            }
        }
        return groupsCache!!
    }

    @JvmField
    var groupsCache: List<String>? = null

}
