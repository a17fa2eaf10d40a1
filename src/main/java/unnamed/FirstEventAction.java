package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Sets the second argument as the sink's modifier; a non-Modifier argument throws
 * ClassCastException.
 */
public final class FirstEventAction extends Lambda implements Function2 {

    public static final FirstEventAction INSTANCE = new FirstEventAction(2);

    public FirstEventAction(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((EventSink2) obj).setModifier((Modifier) obj2);
        return Unit.INSTANCE;
    }
}
