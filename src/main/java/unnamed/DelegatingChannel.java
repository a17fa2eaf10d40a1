/*
 * Coroutine that also acts as a channel: every channel operation is forwarded to the wrapped
 * _channel, and only cancellation ties the two together. cancel builds a JobCancellationException
 * when no cause is given. Unless the coroutine has already completed, it then cancels the
 * underlying channel first and this coroutine second, with the same cause. close affects only the
 * channel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;

import org.jetbrains.annotations.NotNull;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements ChannelDefaults<E> {
    @NotNull
    public final ChannelDefaults<E> _channel;

    /**
     * The given EventChannel2 becomes the delegate for every channel call below.
     */
    public DelegatingChannel(@NotNull CoroutineContext context, @NotNull EventChannel2 channel) {
        super(context, true);
        this._channel = channel;
    }

    @Override
    @NotNull
    public final SelectClauseHolder<ChannelResult<E>> getOnReceiveOrNull() {
        return this._channel.getOnReceiveOrNull();
    }

    @Override
    @NotNull
    public final SelectClauseHolder<E> getOnReceive() {
        return this._channel.getOnReceive();
    }

    @Override
    public final void cancelChannel(@NotNull CancellationException cause) {
        // The order is fixed: the channel is cancelled before cancelImpl runs on this coroutine,
        // and both receive the same cause.
        this._channel.cancel(cause);
        this.cancelImpl(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once the coroutine has completed, cancel does nothing, and the channel is left as it is.
        if (!this.isCompleted()) {
            if (cause == null) {
                // A null cause becomes a JobCancellationException that carries this coroutine and
                // its cancellation message.
                cause = new JobCancellationException(this.getCancellationMessage(), null, this);
            }

            this.cancelChannel(cause);
        }
    }

    @Override
    public final boolean isClosedForSend() {
        return this._channel.isClosedForSend();
    }

    @Override
    public final Object selectSend(@NotNull Continuation continuation, Object element) {
        return this._channel.selectSend(continuation, element);
    }

    @Override
    public final boolean close(Throwable cause) {
        // Only the channel is closed; this method does not change the coroutine's own state.
        return this._channel.close(cause);
    }

    @Override
    public final void invokeOnClose(@NotNull Function1<? super Throwable, Unit> handler) {
        this._channel.invokeOnClose(handler);
    }

    @Override
    public final Object receiveCatching(@NotNull Continuation<? super ChannelResult<? extends E>> continuation) {
        // The channel's result is returned unchanged, and that result may be the suspension
        // marker.
        Object result = this._channel.receiveCatching(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    @NotNull
    public final Object tryReceive() {
        return this._channel.tryReceive();
    }

    @Override
    @NotNull
    public final ChannelIterator<E> iterator() {
        return this._channel.iterator();
    }

    @Override
    public final Object receive(@NotNull Continuation<? super E> continuation) {
        return this._channel.receive(continuation);
    }

    @Override
    @NotNull
    public final Object offer(E element) {
        return this._channel.offer(element);
    }
}
