/*
 * Builds the main view model with a fake SDK that is already logged in. It then watches the unique
 * consent store work in a test WorkManager until that work either finishes or is queued again
 * after a run. The Backend fake reports marketing as not given and tracking as given, and records
 * every edit request before returning its fixed answer. The worker is created through a custom
 * factory, so it shares the test's permissions and backend. A validated network is set up first so
 * the worker's network constraint can be met. Tests then read the permissions, the fake tracker's
 * enabled flag, the work's state and the stored requests.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import se.elnefen.carealot.CarealotSex
import se.elnefen.consents.CommonConsentStoreWorker
import se.elnefen.models.preferences.PreferenceEditRequest
import se.elnefen.models.preferences.Preferences

/**
 * The startup consent sync of the main view model: once a session is ready, the consents the backend
 * holds are read; one held as not given grants every consent (AnalyticsPermissions and the trackers)
 * and the consent store worker sends both again as enabled (POST /preference). A failed store retries.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentSynchronizerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val permissions = AnalyticsPermissions(context)
    /**
     * The last value passed to the fake tracker's setEnabled; null means it was never called.
     */
    private var trackerEnabled: Boolean? = null

    /** The preference endpoints: marketing stored as not given; each store is kept and answered with [answer]. */
    private class Backend(val answer: Result2<Unit>) : PreferenceService {
        /**
         * A thread-safe list, because edits are recorded from the worker's IO dispatcher while the
         * test thread reads them.
         */
        val stored = CopyOnWriteArrayList<PreferenceEditRequest>()
        override suspend fun getPreferences(names: String) = Result2.Success(Preferences(listOf(
            PreferenceEditRequest("toggle_marketing", enabled = false), PreferenceEditRequest("toggle_tracking", enabled = true))))
        /**
         * The request is recorded even when the answer is a failure.
         */
        override suspend fun editPreference(preferenceEditRequest: PreferenceEditRequest) = answer.also { stored += preferenceEditRequest }
    }

    /**
     * Builds a proxy for T that forwards each call's method name and arguments to answer; for
     * calls without parameters the argument array is null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /** A ready session's start, up to the store worker's first run (or its end). */
    private fun startSession(backend: Backend): WorkInfo? {
        // Online: the store work waits for a connected (validated) network.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Attaches a capability set holding only VALIDATED to the active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The worker as ConsentWorkerFactory builds it, on the graph's preference service.
        val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                CommonConsentStoreWorker(appContext, workerParameters, permissions, PreferencesHolder(backend), Dispatchers.IO)
        }).build()
        // A test WorkManager on this configuration; its task executor wraps the configuration's
        // own executor.
        val workManager = TestWorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        val tracker = fake<Analytics> { name, args ->
            when (name) { "getType" -> Analytics.Type.MARKETING; "setEnabled" -> { trackerEnabled = args!![0] as Boolean; null } else -> null }
        }
        val account = CarealotAccount("acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null, null, null,
            true, emptyList(), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null)
        val call = ClinicCall(CallState.Inactive.INSTANCE, null, false, UserVideoState.Disabled, ViewTrackingState.Disabled)
        // Answers with a ready login state, one account and one inactive call; any other method
        // yields null.
        val carealot = fake<CarealotApi> { name, _ ->
            when (name) { "getState" -> MutableStateFlow(LoginState.Ready); "observeAccount" -> flowOf(account); "callStates" -> flowOf(call); else -> null }
        }
        val storage = DataStorage(context)
        // Records activity in the same storage the view model is built on, before it starts.
        LastActiveTracker(storage, ClientCommonConfig()).recordActive()
        MainViewModel( // as the graph builds it (index 54)
            storage, LoginContext(object : AppVersionService { override suspend fun getAndroidMinVersion() = Result2.Failure("offline") }),
            EventDispatcher(emptySet()), carealot, LastActiveTracker(storage, ClientCommonConfig()), AppVersionProvider(context), Dispatchers.Main,
            UserProfileManager(storage),
            ConsentSynchronizer(PreferencesRepository(backend), CommonAnalyticsManager(permissions, emptySet()),
                Optional.of(ConsentPreferenceHandler(CommonAnalyticsManager(permissions, setOf(tracker)), workManager)), ClientCommonConfig()),
            ClientCommonConfig(), SessionExpiryHelper(),
        )
        // Reads the first info for the unique work name, or null while nothing has been enqueued.
        fun work() = workManager.getWorkInfosForUniqueWork("doktor_consent_store_worker").get().firstOrNull()
        // Stops once the work has finished, or is back in ENQUEUED after at least one attempt,
        // which is how a retried run appears.
        AppHost.settleUntil { work()?.let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } == true }
        return work()
    }

    @Test
    fun aConsentNotGivenIsGrantedAndStoredAgain() {
        val backend = Backend(Result2.Success(Unit))
        val work = startSession(backend)
        assertTrue(permissions.isPermitted(Analytics.Type.MARKETING) && permissions.isPermitted(Analytics.Type.TRACKING))
        assertEquals(true, trackerEnabled)
        assertEquals(WorkInfo.State.SUCCEEDED, work?.state)
        // Both preferences are sent enabled, marketing first, with the middle field of each
        // request null.
        assertEquals(listOf(PreferenceEditRequest("toggle_marketing", null, true), PreferenceEditRequest("toggle_tracking", null, true)), backend.stored)
    }

    @Test
    fun aFailedStoreIsRetried() {
        // A failing answer leaves the work queued again after one attempt instead of finished.
        val work = startSession(Backend(Result2.Failure("offline")))
        assertEquals(WorkInfo.State.ENQUEUED, work?.state)
        assertEquals(1, work?.runAttemptCount)
    }
}
