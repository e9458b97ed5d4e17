/*
 * Function object that creates the segment that follows a given one, with one shared instance kept
 * in INSTANCE.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class CreateSegmentFunction: Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        // The new segment takes the given id, links to prev and reuses prev's channel; it throws
        // NullPointerException when prev has no channel.
        return ChannelSegment(id, prev, prev.channel!!, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentFunction()
    }
}
