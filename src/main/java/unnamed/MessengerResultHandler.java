/*
 * Task continuation that acts only after a successful task whose result bundle carries the
 * messenger marker key: it then sends extras through the client, cast to MessengerRpc, and returns
 * that chained task. In every other case it returns the incoming task unchanged.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class MessengerResultHandler implements TaskContinuation {
    @NotNull
    public static final MessengerResultHandler EMPTY = new MessengerResultHandler(null, null);
    public final Object client;
    public final Object extras;

    public MessengerResultHandler(Object client, Object extras) {
        super();
        this.client = client;
        this.extras = extras;
    }

    public static MessengerResultHandler copy(MessengerResultHandler source, LayoutCoordinates velocityPlanner, TextMeasurement measurer, int mask) {
        // Bit 1 of mask keeps source.client and bit 2 keeps source.extras, and a clear bit takes
        // the matching argument instead; for example, mask 3 copies both fields from source.
        Object first = (mask & 1) != 0 ? (Transformable) source.client : velocityPlanner;
        TextMeasurement second = (mask & 2) != 0 ? (TextMeasurement) source.extras : measurer;
        return new MessengerResultHandler(first, second);
    }

    @Override
    public Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.client;
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.send((Bundle) this.extras).continueWith(ExecutorHolder.EXECUTOR, TaskContinuations.DEFAULT);
            }
        }
        return task;
    }
}
