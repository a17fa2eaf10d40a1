/*
 * Zero-argument lambda that does one of two jobs chosen by kind. Kind 0 builds an outline from the
 * BorderStroke held by a PainterModifierNode and stores it in a ValueBox. Any other kind runs a
 * choice callback, guarded by a Boolean state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DeferredAction3 extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object state;

    public DeferredAction3(Object target, Object payload, Object state, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BorderStroke borderStroke = ((PainterModifierNode) this.payload).painter;
                DrawingScope scope = (LayoutDrawScope) this.state;
                // The outline is sized from the draw scope's current size and layout direction,
                // with the scope itself passed as the third argument.
                Outline2 outline = borderStroke.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
                ((ValueBox) this.target).value = outline;
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.state;
                // The state is set to true before the callback runs, so a second invoke, even one
                // made from inside the callback, skips the callback until the state is reset
                // elsewhere.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    ((Function1) this.target).invoke((UiChoiceInput) this.payload);
                }
                return Unit.INSTANCE;
        }
    }
}
