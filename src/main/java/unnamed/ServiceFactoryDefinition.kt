package unnamed

object ServiceFactoryDefinition : Function2<DefinitionScope, DefinitionParameters, CallSessionService> {
    override fun invoke(scope: DefinitionScope, params: DefinitionParameters): CallSessionService {
        val ctx = AndroidContexts.from(scope)
        val engine = scope.get<CallStateMachine>()
        val sync = scope.get<CallStateSynchronizer>()
        val calls = scope.get<TelecomCalls>()
        val api = scope.get<CarealotApi>()
        val callRepo = scope.get<CallRepository>()
        val convRepo = scope.get<ConversationRepository>()
        val bookingRepo = scope.get<BookingItemsSource>()
        val prefs = scope.get<CallStatePrefs>()
        // Both dispatchers have type AppDispatcher, so only the qualifier name tells them apart.
        val main = scope.get<AppDispatcher>(DispatcherName.of("MAIN_DISPATCHER"), null)
        val io = scope.get<AppDispatcher>(DispatcherName.of("DEFAULT_DISPATCHER"), null)
        // Arguments are positional. main must come before io, and swapping them would still
        // compile.
        return CallSessionService(
            ctx,
            engine,
            sync,
            calls,
            api,
            callRepo,
            convRepo,
            bookingRepo,
            prefs,
            main,
            io
        )
    }
}
