/*
 * Stateless factory lambda that asks the given DependencyScope for a ResolvedDependency and wraps
 * the result in a new ResolvedDependencyHolder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SingleDependencyResolver extends Lambda implements
       Function2<DependencyScope, InjectionParameters, ResolvedDependencyHolder> {

    public static final SingleDependencyResolver instance =
            new SingleDependencyResolver(2);

    @Override
    public final ResolvedDependencyHolder invoke(DependencyScope $this$single, InjectionParameters it) {
        // The class key is built by resolveClass from the scope, the parameters and
        // ResolvedDependency.class, and both other get arguments are passed as null.
        ResolvedDependency dependency = (ResolvedDependency) $this$single.get(KoinScopeHelper.resolveClass($this$single, "$this$single", it, "it", ResolvedDependency.class), null, null);
        ResolverLogger logger = ResolverRegistry.LOGGER;
        return new ResolvedDependencyHolder(dependency);
    }

    /**
     * Arity 2 matches Function2, and the shared instance works because nothing is captured.
     */
    public SingleDependencyResolver(int i) {
        super(i);
    }
}
