/*
 * Runnable that holds a target, an argument and a kind code, and performs one of three deferred
 * actions chosen by kind when run.
 */
package unnamed;

import android.os.Handler;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable4(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioEvents.Dispatcher dispatcher = ((AudioRenderer.OutputListener) (AudioOutput.Listener) this.target).this$0.eventDispatcher;
                Handler handler = dispatcher.handler;
                // Kind 0: the audio config event is posted to the renderer's dispatcher handler,
                // and is dropped when that handler is null.
                if (handler != null) {
                    handler.post(new AudioEventRunnable(dispatcher, 0, (AudioOutput.Config) this.argument));
                }
                return;
            case 1:
                Runnable runnable = (Runnable) this.target;
                CallbackFuture.Completer completer = (CallbackFuture.Completer) this.argument;
                try {
                    runnable.run();
                    CallbackFuture future = ((CallbackFuture.CompleterImpl) completer).this$0;
                    Object nullValue = FutureBase.NULL_VALUE;
                    // Kind 1: after the runnable succeeds, the future gets NULL_VALUE only if its
                    // value is still null, so a future completed elsewhere keeps its result; an
                    // Exception goes to setException instead.
                    if (FutureBase.ATOMIC.casValue(future, null, nullValue)) {
                        FutureBase.complete(future);
                    }
                } catch (Exception e) {
                    ((CallbackFuture.CompleterImpl) completer).setException(e);
                }
                return;
            default:
                // Any other kind forwards the event's index and periodId to the handler held in
                // argument.
                MediaEventHandler.Event event = (MediaEventHandler.Event) this.target;
                ((MediaEventHandler) this.argument).handleEvent(event.index, event.periodId);
                return;
        }
    }
}
