/*
 * Dagger factory that builds a new ContextTaskScheduler on each get call from a context, a
 * ClockSource and a SchedulerConfig. The fourth provider is always the shared
 * SecondaryDispatcherFactory instance rather than a constructor argument. Each call resolves the
 * providers again, in field order.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory implements dagger.internal.Factory {
    public final ValueProvider2<Context> contextProvider;
    public final ValueProvider2<ClockSource> workSpecDaoProvider;
    public final ValueProvider2<SchedulerConfig> configProvider;
    public final ValueProvider2<TaskDispatcher> clockProvider;

    public ServiceProviderFactory(ValueProvider2 contextProvider,
                                  ValueProvider2 workSpecDaoProvider, SchedulerConfigFactory configFactory) {
        this.contextProvider = contextProvider;
        this.workSpecDaoProvider = workSpecDaoProvider;
        this.configProvider = configFactory;
        this.clockProvider = SecondaryDispatcherFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ClockSource clock = workSpecDaoProvider.get();
        SchedulerConfig config = configProvider.get();
        clockProvider.get();
        return new ContextTaskScheduler(context, clock, config);
    }
}
