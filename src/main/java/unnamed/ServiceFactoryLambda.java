/*
 * Two-argument factory function taking a MutableScope and a ParametersHolder. It resolves the
 * ServiceHolder class through ServiceDelegate.resolveClass, fetches that instance from the scope
 * with null second and third arguments, and returns its config.value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class ServiceFactoryLambda extends Lambda implements Function2 {

    public static final ServiceFactoryLambda INSTANCE = new ServiceFactoryLambda(2);

    public ServiceFactoryLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableScope factory = (MutableScope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return ((ServiceHolder) factory.get(ServiceDelegate.resolveClass(factory, "$this$factory", it, "it", ServiceHolder.class), null, null)).config.value;
    }
}
