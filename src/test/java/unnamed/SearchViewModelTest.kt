/*
 * Builds SearchViewModel the way the app graph does, on a real DataStorage. It passes in a proxy
 * CarealotApi that records each called method's name and returns null. It then drives the terms
 * dialog's actions and checks the emitted event and the dialog state. It also checks that a second
 * view model on the same storage stays hidden and that exactly one acceptTerms call is made.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The overview's terms dialog: shown until confirmed once (sent to the account), its links opened. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * applicationInitialiser throws as soon as it is read, so the test's path must not read it.
     * Only language is supplied.
     */
    private val config = object : CommonConfig {
        override val applicationInitialiser get() = error("not used")
        override val language = AppLanguage.ENGLISH
    }
    private val calls = mutableListOf<String>()
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, _ -> calls += method.name; null } as CarealotApi

    // As the app's graph builds it
    private fun viewModel(storage: DataStorage) =
        SearchViewModel(storage, carealot, AssetStorage(AssetsStorageHelper(context, Dispatchers.Unconfined, Json), config))

    @Test
    fun termsShowUntilConfirmedAndTheirLinksOpen() = runBlocking {
        val storage = DataStorage(context)
        val viewModel = viewModel(storage)
        // A fresh DataStorage starts with the dialog visible.
        assertTrue(viewModel.state.value.dialogState is VisibilityState.Visible)

        viewModel.handleAction(SearchViewModel.Action.OpenUrl("https://example.org/terms"))
        viewModel.handleAction(SearchViewModel.Action.Reset)
        // Runs the work posted to the main looper by the two actions before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SearchViewModel.Event.OpenUrl("https://example.org/terms"), viewModel.eventFlow.first())
        assertEquals(VisibilityState.Hidden, viewModel.state.value.dialogState)
        // A new view model on the same storage starts hidden, which shows that the confirmation
        // was stored in DataStorage rather than held only in the first view model.
        assertEquals(VisibilityState.Hidden, viewModel(storage).state.value.dialogState)
        assertEquals(listOf("acceptTerms"), calls)
    }
}
