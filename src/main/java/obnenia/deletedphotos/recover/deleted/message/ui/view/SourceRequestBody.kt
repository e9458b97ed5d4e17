/*
 * Wraps a buffered source as a request body, reporting its size as the content length and copying
 * all of it to the sink.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.IOException

class SourceRequestBody(
    val mediaType: MediaType?,
    val source: BufferedSource
) : RequestBody() {
    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun contentLength(): Long {
        return source.size.toLong()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.writeAll(source)
    }
}
