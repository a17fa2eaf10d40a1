/*
 * Checks that ProfileViewModel follows the account stream: while the account is null its state
 * holds an error and hides the back button, and once an account arrives its profile list holds
 * that account's id. The CarealotApi proxy answers observeAccount with the shared
 * MutableStateFlow, so setting its value later pushes a new account into the already built view
 * model. The main looper is idled after construction and after each change, so the view model's
 * queued work runs before the state is read.
 */
package unnamed

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.CarealotSex

/** The profile screen follows the account: no account is its error, an account gives its profiles. */
@RunWith(RobolectricTestRunner::class)
class ObserveAccountChangesContinuationTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Starts as null, so the view model's first collection sees no account; the second half of the
     * test drives it by assigning value.
     */
    private val account = MutableStateFlow<CarealotAccount?>(null)
    /**
     * Builds a dynamic proxy for interface T that answers every call from the method name alone
     * and ignores the arguments; for example, fake<CarealotClient> { null } returns null for each
     * call.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
    /**
     * Calls the lambda anew on each get(), so the WebStorage and CookieManager instances are
     * fetched only when the logout code asks for them.
     */
    private fun <T> provider(value: () -> T) = object : Provider4<T> { override fun get() = value() }

    @Test
    fun missingAccountIsAnErrorAndAnAccountFillsTheProfiles() {
        val storage = DataStorage(context)
        val logout = LogoutUseCase(
            LastActiveTracker(storage, ClientCommonConfig()), fake<CarealotClient> { null }, AnalyticsPermissions(context),
            storage, provider { WebStorage.getInstance() }, provider { CookieManager.getInstance() }, UserProfileManager(storage),
        )
        val viewModel = ProfileViewModel(
            EventDispatcher(emptySet()), logout, AccountItemsMapper(Json),
            fake<CarealotApi> { if (it == "observeAccount") account else null }, LegalTexts(fake { null }, fake { null }),
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.uiState.value.error)
        assertFalse(viewModel.uiState.value.isBackButtonVisible)

        account.value = CarealotAccount(
            "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null, null, null,
            true, emptyList(), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null,
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The cast requires each profile to be a DoctorProfile; any other type throws
        // ClassCastException and fails the test.
        val profiles = viewModel.uiState.value.profileState.profiles.map { (it as DoctorProfile).id }
        assertEquals(listOf("acc-1"), profiles)
    }
}
