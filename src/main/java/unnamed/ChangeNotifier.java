/*
 * Abstract drawable element with one optional listener. Subclasses draw into a DrawScope and call
 * notifyListener after a change, which passes this object to the listener when one is set and does
 * nothing otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class ChangeNotifier {
    public Function1<? super ChangeNotifier, Unit> listener;

    public abstract void draw(@NotNull DrawScope drawScope);

    public final void notifyListener() {
        Function1<ChangeNotifier, Unit> listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public Function1<ChangeNotifier, Unit> getListener() {
        return (Function1<ChangeNotifier, Unit>) this.listener;
    }

    public void setListener(Function1<? super ChangeNotifier, Unit> listener) {
        this.listener = listener;
    }
}
