/*
 * Holds the shared state for a pool of char buffers: the deque, a counter and a size cap. The cap
 * comes from a system property and falls back to 1048576.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public object JsonBufferPool {
    public var poolCount: Int = 0
    public val pool: ArrayDeque<CharArray> = ArrayDeque<CharArray>()
    public val maxPoolSize: Int = try {
        System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull() ?: 1048576
    }
    catch (ex: Throwable) {
        1048576
    }
}
