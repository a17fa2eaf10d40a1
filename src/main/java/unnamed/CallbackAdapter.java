/*
 * A Modifier node that receives change events and passes each one unchanged to its listener
 * function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class CallbackAdapter extends Modifier.Node implements EventNode {

    /**
     * Must be assigned before the first event arrives, because onEvent invokes it directly.
     */
    @NotNull
    public Function1<? super ChangeEvent, Unit> listener;

    @Override // unnamed.EventNode
    public final void onEvent(@NotNull ChangeEvent event) {
        this.listener.invoke(event);
    }

    public CallbackAdapter() {
        super();
        if (true) {
            throw null;
        }
    }

    public CallbackAdapter(int unused) {}
}
