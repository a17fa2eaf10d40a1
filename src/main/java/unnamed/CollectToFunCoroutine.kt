/*
 * Sends the channel flow's values into collector by calling ChannelFlow's internal collectTo,
 * which the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal suspend fun CollectToFunCoroutine(channelFlow: ChannelFlow<Any>, collector: ProducerScope<Any>) =
    channelFlow.collectTo(collector)
