/*
 * Holds a JSON literal as text. getContent returns it raw, and toString quotes it via appendQuoted
 * only when isString is true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class LiteralValue(body: Any, val isString: Boolean) : JsonElement() {

    private val body: String = body.toString()

    override fun getContent(): String = body
    override fun toString(): String {
        if (isString) {
            return buildString { appendQuoted(body) }
        }
        return body
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    /**
     * Compares class, flag and text, so LiteralValue(1, false) equals LiteralValue("1", false) but
     * not LiteralValue("1", true).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as LiteralValue

        if (isString != other.isString) return false
        if (body != other.body) return false

        return true
    }
}
