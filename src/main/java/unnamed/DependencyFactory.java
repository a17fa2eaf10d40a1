/*
 * Provider that builds a new WorkController on each get call from nine providers. Seven providers
 * come from the constructor. The two dispatcher providers are always the shared
 * PrimaryDispatcherFactory and SecondaryDispatcherFactory instances. Nothing is resolved during
 * construction; every provider's get runs only when this get runs.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements Factory2 {
    public final ValueProvider2<Context> contextProvider;
    public final ValueProvider2<AppSettings> settingsProvider;
    public final ValueProvider2<ClockSource> clockProvider;
    /**
     * Declared as a TaskScheduler provider. The constructor fills it from a
     * ServiceProviderFactory, whose get builds a new ContextTaskScheduler.
     */
    public final ValueProvider2<TaskScheduler> executorProvider;
    public final ValueProvider2<Executor> executorProvider2;
    public final ValueProvider2<LocalStorage> storageProvider;
    /**
     * Fixed singletons rather than constructor arguments, so callers cannot replace either
     * dispatcher.
     */
    public final ValueProvider2<TaskDispatcher> primaryDispatcherProvider;
    public final ValueProvider2<TaskDispatcher> secondaryDispatcherProvider;
    public final ValueProvider2<NetworkClient> networkProvider;

    public DependencyFactory(ValueProvider2 contextProvider,
                             ValueProvider2 settingsProvider,
                             ValueProvider2 clockProvider,
                             ServiceProviderFactory executorProvider,
                             ValueProvider2 executorProvider2,
                             ValueProvider2 storageProvider,
                             ValueProvider2 networkProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.executorProvider2 = executorProvider2;
        this.storageProvider = storageProvider;
        this.primaryDispatcherProvider = PrimaryDispatcherFactory.InstanceHolder.INSTANCE;
        this.secondaryDispatcherProvider = SecondaryDispatcherFactory.InstanceHolder.INSTANCE;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        // Arguments reach WorkController in field order, with each provider's get evaluated left
        // to right. A provider that creates a new object therefore does so on every call.
        return new WorkController(
                contextProvider.get(),
                settingsProvider.get(),
                clockProvider.get(),
                executorProvider.get(),
                executorProvider2.get(),
                storageProvider.get(),
                primaryDispatcherProvider.get(),
                secondaryDispatcherProvider.get(),
                networkProvider.get());
    }
}
