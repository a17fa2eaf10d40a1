/*
 * Declares the Koin module that wires the SDK's services, repositories, call classes and
 * dispatchers into the container. Definitions made with single or singleOf are built on first
 * request and then shared, while factory and factoryOf build a new instance on every request.
 * Constructor arguments are resolved by type through get(), except where a named qualifier picks
 * one of several values of the same type, such as the version string or the three dispatchers. The
 * module needs a started Koin application that has been given an Android context, which
 * androidContext() reads.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

object DiModule2 {
    val appModule =
        module {
            factoryOf(::WaitingIntentHolder)
            single { SessionService(androidContext()) }
            single { PushSubscriptionManager(get(), get(), get()) }
            single { ConversationService() }
            single { DetailDefinition() }
            // Bound to the CallSession type, so consumers ask for the interface, and each request
            // gets a new instance.
            factory<CallSession> { OpenTokCallSession(androidContext()) }
            factory<CarealotAnalytics> { NoOpListener2() }
            factory { SdkSettings() }
            factory(named("CAREALOT_SDK_VERSION"), definition = VersionFactory)

            // The SDK instance under the types its classes ask for, its configuration, the app's
            // analytics it was handed and the dispatchers they name.
            single { CarealotImpl.instance } binds arrayOf(CarealotApi::class, CarealotClient::class)
            single { CarealotImpl.mutableCarealotConfig }
            single<Analytics> { SdkAnalytics(CarealotImpl.config_appConfig) }
            single { get<CarealotConfig>().language }
            single<CoroutineDispatcher>(named("MAIN_DISPATCHER")) { Dispatchers.Main }
            single(named("IO_DISPATCHER"), definition = FeatureFactory)
            single<CoroutineDispatcher>(named("DEFAULT_DISPATCHER")) { Dispatchers.Default }
            singleOf(::LoginCoreService)
            singleOf(::WorkScheduler)
            single { VersionRepository(get(), get(named("CAREALOT_SDK_VERSION"))) }
            single { DowntimeRepository(get(), get()) }
            single { BusinessHoursService(get(), get()) }
            // Only the dispatcher argument needs its qualifier; the other four are found by type.
            single { BusinessHoursRepository(get(), get(named("IO_DISPATCHER")), get(), get(), get()) }
            singleOf(::CategoryRepository)
            singleOf(::AuthRepository)
            single { AccountRepository(get(), get(), get(), get(), get(named("MAIN_DISPATCHER"))) }
            singleOf(::BookingRepository)
            singleOf(::StaffProfileRepository)
            singleOf(::CallStatePrefs)
            singleOf(::NetworkConnectivityChecker)
            singleOf(::CallRepository)
            factoryOf(::OutgoingCallUseCase)
            factoryOf(::IncomingCallUseCase)
            factory(definition = PowerManagerFactory)
            factoryOf(::CallDependencies)
            // Kept as a singleton, so it is built with the parameters passed on the first request,
            // and parameters passed on later requests are not used.
            single { ServiceFactoryDefinition(this, it) }
            single(definition = ClientProvider)
            single { ClientFactory(this, it) }
            single(definition = CallStateMachineFactory)
            single { CoreInfoDefinition(this, it) }
            single { AuthenticatedSessionFactory(this, it) }
            single(definition = AuthenticatedClientFactory)
            single(definition = CreateAuthenticatedRequest)
        }
}
