/*
 * Float-to-Float function that, on each call, fetches the current mapper from a Compose State and
 * applies it to the argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class FloatMapper2 extends Lambda implements Function1 {
    public final State<Function1<Float, Float>> $mapperState$delegate;

    public FloatMapper2(MutableState mutableState) {
        super(1);
        this.$mapperState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // The mapper is read at call time rather than captured in the constructor, so after the
        // state's function is replaced, later calls use the new one.
        return (Float) ((Function1) this.$mapperState$delegate.getValue()).invoke(Float.valueOf(floatValue));
    }
}
