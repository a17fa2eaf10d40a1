/*
 * Builds the channel segment at the given index, linked to the previous segment and sharing its
 * channel, which must not be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelSegment

internal object CreateSegmentFunction : (Long, ChannelSegment<Any>) -> ChannelSegment<Any> {
    override fun invoke(index: Long, prev: ChannelSegment<Any>): ChannelSegment<Any> =
        ChannelSegment(index, prev, prev.channel!!, 0)
}
