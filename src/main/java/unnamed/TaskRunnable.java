/*
 * Uses kind to choose the work done on target. Kinds 3, 2 and 1 hand a VideoFileRenderer,
 * SubscriberKit or Session to a static method of that class. Kind 0 counts down a
 * BundledResourceUriCoroutine, and any other kind posts a UiRunnable to the UiHost's handler.
 */
package unnamed;

import com.opentok.android.Session;
import com.opentok.android.SubscriberKit;
import com.vonage.webrtc.VideoFileRenderer;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (this.kind) {
            case 3 : { // Video renderer
                VideoFileRenderer.I(((VideoFileRenderer)this.target));
                return;
            }
            case 2 : { // Subscriber
                SubscriberKit.o(((SubscriberKit)this.target));
                return;
            }
            case 1 : { // Session
                Session.g(((Session)target));
                return;
            }
            case 0 : {
                final BundledResourceUriCoroutine sourceChannel = (BundledResourceUriCoroutine)target;
                // The whole countdown runs under the channel lock, and a closed channel is left
                // unchanged. Example with count 2: the first run leaves 1 and returns, the second
                // reaches 0 and calls finish, and a third drops to -1 and records an
                // IllegalStateException in error.
                synchronized (sourceChannel.lock) {
                    if (sourceChannel.closed) {
                        return;
                    }
                    final long count = sourceChannel.count - 1L;
                    sourceChannel.count = count;
                    if (count > 0L) {
                        return;
                    }
                    if (count < 0L) {
                        final IllegalStateException error = new IllegalStateException();
                        // Java monitors are reentrant, so taking the same lock again here does not
                        // block.
                        synchronized (sourceChannel.lock) {
                            sourceChannel.error = error;
                        }
                    }
                    else {
                        sourceChannel.finish();
                    }
                }
                return;
            }
            default: {
                runIfNeeded((UiHost)target);
                return;
            }
        }
    }

    private static void runIfNeeded(UiHost uiHost)
    {
        UiRunnable uiRunnable = new UiRunnable(uiHost);
        uiHost.handler.post(uiRunnable);
    }
}
