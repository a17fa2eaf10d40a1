/*
 * Lazily builds the log text for an item dropped from a back-pressured queue; a null item prints
 * as the word null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DroppedItemMessage extends Lambda implements Function0 {
    public final Object item;

    public DroppedItemMessage(Object obj) {
        super(0);
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        return "Dropped item in BackPressuredBlockingQueue queue: " + String.valueOf(this.item);
    }
}
