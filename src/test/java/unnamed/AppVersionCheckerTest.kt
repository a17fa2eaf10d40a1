package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.service.entity.AppVersionEntity

/**
 * The launch's version check (AppVersionChecker, started by the main view model): a server minimum
 * above the installed build (1, the manifest's) forces the update dialog; otherwise nothing is forced.
 */
@RunWith(RobolectricTestRunner::class)
class AppVersionCheckerTest {
    private val context = RuntimeEnvironment.getApplication()
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /** As the graph builds it (index 54), with the version endpoint's answer. */
    private fun command(minimum: Result2<AppVersionEntity>): MainViewModel.NavigationCommand? {
        val storage = DataStorage(context)
        val analytics = CommonAnalyticsManager(AnalyticsPermissions(context), emptySet())
        val viewModel = MainViewModel(
            storage, LoginContext(object : AppVersionService { override suspend fun getAndroidMinVersion() = minimum }),
            EventDispatcher(emptySet()), fake<CarealotApi> { if (it == "getState") MutableStateFlow<LoginState>(LoginState.Preparing) else null },
            LastActiveTracker(storage, ClientCommonConfig()), AppVersionProvider(context), Dispatchers.Main, UserProfileManager(storage),
            ConsentSynchronizer(PreferencesRepository(fake { null }), analytics, Optional.empty(), ClientCommonConfig()),
            ClientCommonConfig(), SessionExpiryHelper(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel._navigationEvents.tryReceive().getOrNull()
    }

    @Test
    fun aNewerMinimumBuildForcesTheUpdateDialog() {
        assertEquals(MainViewModel.NavigationCommand.NavigateToUpdateDialog, command(Result2.Success(AppVersionEntity(2))))
    }

    /** The installed build meets the minimum, the fetch fails, or the ignore flag is on. */
    @Test
    fun nothingIsForcedOtherwise() {
        assertNull(command(Result2.Success(AppVersionEntity(1))))
        assertNull(command(Result2.Failure("offline")))
        val ignore = ReleaseFeatureValueProvider(FeatureFlags.ignoreForceUpdate to true)
        FeatureFlags.providers.add(0, ignore)
        try {
            assertNull(command(Result2.Success(AppVersionEntity(2))))
        } finally {
            FeatureFlags.providers.remove(ignore)
        }
    }
}
