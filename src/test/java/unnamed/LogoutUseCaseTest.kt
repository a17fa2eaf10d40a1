/*
 * Checks the logout use case and the logout view model against a chat client fake that is offline.
 * Logout must still clear the locally stored login, selected profile and last-active date when the
 * server call fails. Account removal must show an error dialog on failure and the goodbye dialog
 * on success. The use case is built once per test instance over real DataStorage on the
 * Robolectric application, so the storage, profiles and use case are shared inside a test.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.WebStorage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.signup.RemoveAccountData

@RunWith(RobolectricTestRunner::class)
class LogoutUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = DataStorage(context)
    private val profiles = UserProfileManager(storage)
    /**
     * Every flow is empty and logout always returns Failure("offline"), so the use case only ever
     * meets the server-failure path. fetch throws if it is ever reached.
     */
    private val carealot = object : CarealotClient {
        override fun getState() = emptyFlow<LoginState>()
        override fun categories() = emptyFlow<List<CarealotCategory>?>()
        override fun conversations() = emptyFlow<List<CarealotConversation>?>()
        override fun conversationHistory() = emptyFlow<List<ArchivedConversation2>>()
        override fun observeAccount() = emptyFlow<CarealotAccount?>()
        override suspend fun logout(deletePlus: Boolean): Result2<Unit> = Result2.Failure("offline")
        override fun prescriptionFlow() = emptyFlow<List<UrgentCareRequest>>()
        override suspend fun hoursToDeletion(): Long? = null
        override fun getCalendarView() = emptyFlow<BusinessHoursReminder?>()
        override suspend fun addChild(fullName: String, personalNumber: String) = kotlin.Result.success(Unit)
        override suspend fun addChild(personalNumber: String) = kotlin.Result.success(Unit)
        override suspend fun fetch(body: String): ProfileResult = error("not called")
    }
    /**
     * Wraps a lambda as a Provider4, so WebStorage and CookieManager are only looked up when get
     * is called.
     */
    private fun <T> provider(value: () -> T) = object : Provider4<T> { override fun get() = value() }
    private val useCase = LogoutUseCase(
        LastActiveTracker(storage, ClientCommonConfig()), carealot, AnalyticsPermissions(context), storage,
        provider { WebStorage.getInstance() }, provider { CookieManager.getInstance() }, profiles,
    )

    @Test
    fun logoutClearsLocalDataEvenWhenServerFails() = runBlocking {
        storage.setLoggedIn(true)
        storage.preferences.edit().putString("selected_profile_id", "child").putString("latest_active_date", "x").commit()
        profiles.selectedProfileId.value = "child"
        // UNDISPATCHED starts collecting before logout runs, so the first logoutState emission
        // cannot be missed. first() suspends until that emission arrives.
        val event = async(start = CoroutineStart.UNDISPATCHED) { useCase.logoutState.first() }

        // The server's Failure is passed back to the caller, yet the checks below require the
        // local data to be wiped anyway.
        assertTrue(useCase.logout(false) is Result2.Failure)
        event.await()
        // With a default of true, this passes only when false is actually stored, not when the key
        // is simply absent.
        assertFalse(storage.preferences.getBoolean("logged_in", true))
        assertNull(storage.preferences.getString("selected_profile_id", null))
        assertNull(storage.preferences.getString("latest_active_date", null))
        assertNull(profiles.selectedProfileId.value)
    }

    @Test
    fun removeAccountOpensGoodbyeOrReportsError() = runBlocking {
        val tracked = mutableListOf<AnalyticsEvent3>()
        // The fake reads this var on every removeClient call, so the same api first fails and then
        // succeeds.
        var answer: Result2<Unit> = Result2.Failure("offline")
        val api = object : RemoveClientApi { override suspend fun removeClient(request: RemoveAccountData) = answer }
        val viewModel = LogoutViewModel(api, useCase, EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) {}
        })))

        viewModel.removeAccount("moving")
        // A failed removal emits ShowErrorDialog and leaves uiState at its defaults.
        assertEquals(LogoutViewModel.ScreenEvent.ShowErrorDialog, viewModel.eventFlow.first())
        assertEquals(LogoutViewModel.UiState(), viewModel.uiState.value)
        answer = Result2.Success(Unit)
        viewModel.removeAccount("moving")
        assertEquals(LogoutViewModel.UiState(goodbyeDialog = true), viewModel.uiState.value)
        // Both removals together produce three analytics events. Which events they are is not
        // pinned here.
        assertEquals(3, tracked.size)
    }
}
