package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The session's start task that the application launches: a sign-in (a stored token, the chat SDK
 * ready) fetches the client and profile listing into the app's listing repository, and a logout
 * drops it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SessionInitTest : StartedAppTest() {

    private fun cachedListing(repository: CachedResponseListingRepository): Any? =
        CachedResponseListingRepository::class.java.getDeclaredField("cachedClientAndProfileListing")
            .apply { isAccessible = true }.get(repository)

    @Test
    fun aSignInFetchesTheListingAndALogoutDropsIt() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val listings = component.sessionStoreProvider.get()
        val sdk = CarealotImpl.instance
        // Without a stored token the SDK's start ends logged out; its start has to end first.
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
        assertNull(cachedListing(listings))

        sdk.get<TokenProvider>().saveTokens("access", "refresh")
        sdk.stateFlow.value = LoginState.Ready
        AppHost.settleUntil { cachedListing(listings) != null }
        assertNotNull(cachedListing(listings))

        sdk.get<TokenProvider>().saveTokens(null, null)
        AppHost.settleUntil { cachedListing(listings) == null }
        assertNull(cachedListing(listings))
    }
}
