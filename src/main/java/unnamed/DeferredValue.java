/*
 * One Function0 class backs several unrelated deferred actions, chosen by id, and each action
 * casts the same captured object. Id 0 reads the second element of a state pair and id 1 runs an
 * Action. Id 2 formats a file-write error, and any other id reports the position of a clicked
 * message.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValue extends Lambda implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int id;
    public final Object captured;

    public DeferredValue(final int id, final Object captured) {
        super(0);
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                final Pair value = (Pair) ((PairStateHolder) this.captured).pairState.getValue();
                // The result is null when the state holds no pair.
                return value != null ? (String) value.getSecond() : null;
            }
            case 1:
                ((Action) this.captured).run();
                return Unit.INSTANCE;
            case 2: {
                // Locale.US keeps the message format the same whatever the device locale is.
                final Locale locale = Locale.US;
                return String.format(locale, "Unable to write data to file: %s", ((File) this.captured).getPath());
            }
            default: {
                // Every id other than 0 to 2, negative ones included, lands here, so captured must
                // be a ViewHolderAdapter or the cast fails.
                final ViewHolderAdapter holder = (ViewHolderAdapter) this.captured;
                holder.listener.onMessageClicked(holder.getBindingAdapterPosition());
                return Unit.INSTANCE;
            }
        }
    }
}
