/*
 * A zero-argument function, shared as INSTANCE, that builds a new PatientTextStyles each time it
 * is called.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SharedModelFactory extends Lambda implements Function0
{
    public static final SharedModelFactory INSTANCE = new SharedModelFactory(0);

    @Override
    public final Object invoke()
    {
        return new PatientTextStyles();
    }
    public SharedModelFactory(int arity)
    {
        super(arity);
    }
}
