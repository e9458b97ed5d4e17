/*
 * Parses JSON strings into values and writes values as JSON strings, using the configuration and
 * serializers module given at construction. Decoding runs a streaming decoder over a string lexer
 * in object mode, then requires end of input, so any trailing text makes the parse fail. Encoding
 * writes into a composed writer and returns its text. The writer is released even when
 * serialization throws.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * JSON string format backed by a [JsonConfig] and a serializers module.
 * [Default] is the instance with the default configuration.
 */
sealed class JsonFormat(val configuration: JsonConfig, val serializersModule: vo3) : ih3 {

    val cache: ContextualValueCache = ContextualValueCache()

    public companion object Default : JsonFormat(
        JsonConfig(false, false, false, false, false, true, "    ", false, false, "type", false, true),
        EmptySerializersModule
    )

    override fun a(): vo3 = serializersModule

    final override fun <T> b(deserializer: xg3<T>, string: String): T {
        val lexer = StringJsonLexer(string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // 10 is the end-of-input token
        if (lexer.consumeNextToken() != 10) {
            lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
        }
        return result
    }

    final override fun <T> c(serializer: fh3<in T>, value: T): String {
        val result = ComposedWriter()
        try {
            encodeByWriter(this, result, serializer, value)
            return result.toString()
        } finally {
            result.release()
        }
    }

}
