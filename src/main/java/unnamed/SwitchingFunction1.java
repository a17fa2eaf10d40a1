/*
 * One Function1 class serves three behaviours chosen by kind, each expecting its own types for
 * source and for the argument, and a mismatched pairing fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class SwitchingFunction1 extends Lambda implements Function1 {
    public final int kind;
    public final Object source;

    public SwitchingFunction1(final int kind, final Object o) {
        super(1);
        this.kind = kind;
        this.source = o;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Kind 0 expects a List as source and an index as the argument; the element is
            // fetched, which throws if the index is out of range, and null is returned.
            case 0: {
                ((List) this.source).get(((Number) o).intValue());
                return null;
            }
            // Kind 1 expects a Function0 that yields a Float or null: a supplier returning 2.5f
            // adds 2.5f to the argument list and yields true, while null leaves the list unchanged
            // and yields false.
            case 1: {
                final List list = (List) o;
                final Float float1 = (Float) ((Function0) this.source).invoke();
                final boolean added;
                if (float1 == null) {
                    added = false;
                } else {
                    list.add(float1);
                    added = true;
                }
                return added;
            }
            // Every kind other than 0 and 1 lands here, with source as a LayoutCoordinates and the argument
            // as MatrixValues.
            default: {
                final float[] values = ((MatrixValues) o).values;
                final LayoutCoordinates zoomable = (LayoutCoordinates) this.source;
                // The coordinates resolve their own ConstraintsOffset, which then receives both
                // the coordinates and the values array.
                ConstraintsOffset.resolve(zoomable).apply(zoomable, values);
                return Unit.INSTANCE;
            }
        }
    }
}
