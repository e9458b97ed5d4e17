package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Collection body of a [ChannelFlow]: starts a producer that fills a channel from the flow
 * and emits everything it receives to [collector].
 */
fun <T> channelFlowCollectBlock(
    collector: FlowCollector<T>,
    flow: ChannelFlow<T>
): suspend CoroutineScope.() -> Unit = {
    // A capacity of -3 is replaced by -2 for the producer channel
    val capacity = if (flow.capacity == -3) -2 else flow.capacity
    val channel = Channel<T>(capacity, flow.onBufferOverflow)
    val producer = ProducerCoroutine(newCoroutineContext(flow.context), channel)
    producer.start(CoroutineStart.ATOMIC, producer) { flow.collectTo(this) }
    collector.emitAll(producer, true)
}
