/*
 * ProducerScope that passes each dispatched element and count straight to the wrapped send
 * channel; the constructor widens the channel's wildcard type with an unchecked cast.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EventForwarder<E> implements ProducerScope {
	@NotNull
	public final SendChannel<ChannelResult<? extends E>> delegate;

	public EventForwarder(@NotNull SendChannel<? super ChannelResult<? extends E>> sendChannel) {
		this.delegate = (SendChannel<ChannelResult<? extends E>>) (SendChannel) sendChannel;
	}

	@Override
	public final void dispatchEvent(@NotNull PointerSegment<?> element, int n) {
		this.delegate.dispatchEvent(element, n);
	}
}
