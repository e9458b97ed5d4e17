/*
 * Holds two values in a serializable pair whose equality compares both values and whose hash mixes
 * them, with null counting as 0.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.Serializable

class Pair2<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String {
        return StringUtils.newBuilder('(').append(this.first).append(", ").append(this.second).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Pair2<*, *> -> false
            this.first != other.first -> false
            this.second != other.second -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // For example, hashes 3 and 5 give 3 * 31 + 5 = 98.
        return (this.first?.hashCode() ?: 0) * 31 + (this.second?.hashCode() ?: 0)
    }
}
