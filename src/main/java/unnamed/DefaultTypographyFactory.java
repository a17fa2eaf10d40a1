/*
 * A zero-argument function object whose invoke builds a new default Typography on each call.
 * DefaultStyles shares its single INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function0;

public final class DefaultTypographyFactory extends Lambda implements Function0 {
    public static final DefaultTypographyFactory INSTANCE = new DefaultTypographyFactory(0);

    @Override
    public final Object invoke() {
        return new Typography();
    }

    public DefaultTypographyFactory(final int arity) {
        super(arity);
    }
}
