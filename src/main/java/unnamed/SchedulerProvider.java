package unnamed;

public final class SchedulerProvider implements TypedStateHolder {
    public static MainScheduler provideMainDispatcher() {
        // The default scheduler is read here but not used.
        BackgroundScheduler defaultScheduler = SchedulerRegistry.defaultScheduler;
        MainDispatcher dispatcher = MainDispatcherHolder.dispatcher;
        // checkProvided runs on the dispatcher before it is returned.
        ProviderChecks.checkProvided(dispatcher);
        return dispatcher;
    }
}
