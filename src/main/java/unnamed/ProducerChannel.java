/*
 * Producer scope that returns itself as its channel and closes the delegated channel when the
 * producer completes or is cancelled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.ProducerScope;

import org.jetbrains.annotations.NotNull;

public final class ProducerChannel<E> extends DelegatingChannel implements ProducerScope<E> {
    @Override
    public final void cancel(@NotNull Throwable th, boolean z) {
        // If close fails and z is false, the throwable is passed to the exception handler of the
        // coroutine context.
        if (!channel.close(th) && !z) {
            CoroutineExceptionHandling.handle(context, th);
        }
    }

    @Override
    public final boolean isClosedForReceive() {
        return super.isClosedForReceive();
    }

    @Override
    public final void onSuccess(Object obj) {
        Unit unit = (Unit)obj;
        // Successful completion closes the channel with no cause.
        channel.close(null);
    }

    public ProducerChannel(CoroutineContext coroutineContext, EventChannel2 eventChannel2) {
        super(coroutineContext, eventChannel2);
    }

    @Override
    public final ProducerChannel getChannel() {
        return this;
    }
}
