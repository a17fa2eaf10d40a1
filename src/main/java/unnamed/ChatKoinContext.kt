package unnamed

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * The chat SDK's own Koin, kept apart from the app's global one. The SDK start hands it the
 * KoinApplication built from the SDK's modules; the SDK's fragments, services and composables
 * resolve from get(), which throws until then.
 */
object ChatKoinContext {
    private var koinApplication: KoinApplication? = null

    fun get(): Koin = koinApplication?.koin ?: error("KoinApplication has not been started")

    fun startKoin(koinApplication: KoinApplication) {
        this.koinApplication = koinApplication
    }
}

/** The chat SDK's Koin, as the SDK's workers and fragments reach it. */
val koin: Koin
    get() = ChatKoinContext.get()
