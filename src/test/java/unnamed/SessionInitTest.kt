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
 * ready) fetches the client and profile listing and the premium user into the app's repositories,
 * and a logout drops both again.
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
        val premium = component.notifierProvider.get()
        val sdk = CarealotImpl.instance
        // Without a stored token the SDK's start ends logged out; its start has to end first.
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
        assertNull(cachedListing(listings))

        sdk.get<TokenProvider>().saveTokens("access", "refresh")
        sdk.stateFlow.value = LoginState.Ready
        AppHost.settleUntil { cachedListing(listings) != null && premium.cachedUser != null }
        assertNotNull(cachedListing(listings))
        assertNotNull(premium.cachedUser)

        sdk.get<TokenProvider>().saveTokens(null, null)
        AppHost.settleUntil { cachedListing(listings) == null && premium.cachedUser == null }
        assertNull(cachedListing(listings))
        assertNull(premium.cachedUser)
    }
}
