/*
 * Builds the message for a dropped action only when invoked, naming the action's type and then its
 * name. Each call formats a new string.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class ActionDroppedMessage extends Lambda implements Function0 {
    public final EventFactory.ActionEvent event;


    public ActionDroppedMessage(EventFactory.ActionEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Locale.US keeps the formatting the same whatever the device locale is.
        Locale US = Locale.US;
        EventFactory.ActionEvent action = this.event;
        return String.format(US, "RUM Action (%s on %s) was dropped, because another action is still active for the same view", action.type, action.name);
    }
}
