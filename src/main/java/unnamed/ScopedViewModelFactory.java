/*
 * Lambda class with two behaviours chosen by the variant field. Variant 0 reads an element from an
 * IndexedSource at an int index. Any other variant resolves a BannerManager, Analytics and
 * NetworkConnectivityChecker from a Koin scope and builds a BannerViewModel. The shared INSTANCE
 * is variant 0 with arity 2, so the view-model path needs an instance built with another variant.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopedViewModelFactory extends Lambda implements Function2 
{
    public static final ScopedViewModelFactory INSTANCE = new ScopedViewModelFactory(2, 0);
    public final int variant;

    public ScopedViewModelFactory(int arity, int variant)
    {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second)
    {
        switch (variant)
        {
            case 0:
                // The second argument must be a Number, and its int value is the index; for
                // example, 2.7 reads index 2.
                return ((IndexedSource) first).valueAt(((Number) second).intValue());
            default:
            {
                Scope scope = (Scope) first;
                // The class for the BannerManager lookup comes from
                // ParameterChecks.checkAndGetClass, given the scope and parameters holder. The two
                // later lookups pass plain classes with no qualifier or parameters.
                Object bannerManager = scope.get(ParameterChecks.checkAndGetClass(scope, "$this$viewModel", (ParametersHolder) second, "it", BannerManager.class),
                                                 null,
                                                 null);

                Object analytics = scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
                NetworkConnectivityChecker networkConnectivityChecker = (NetworkConnectivityChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkConnectivityChecker.class),
                                                                                                              null,
                                                                                                              null);
                // The casts come after all three lookups, so a binding of the wrong type fails
                // with ClassCastException only at this point.
                Analytics typedAnalytics = (Analytics) analytics;
                BannerManager typedBannerManager = (BannerManager) bannerManager;

                return new BannerViewModel(typedBannerManager,
                                           typedAnalytics,
                                           networkConnectivityChecker);
            }
        }
    }
}
