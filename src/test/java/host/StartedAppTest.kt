package host

import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/** A test that starts the whole app, and lets go of what the start makes process-wide. */
abstract class StartedAppTest {
    @Before
    fun trackActivities() = AppHost.trackActivities()

    /** The app starts the chat SDK's Koin globally; the other tests start their own. */
    @After
    fun stopSdk() {
        AppHost.closeActivities()
        stopKoin()
        releaseWorkManager()
    }

    companion object {
        /** The app's start initialises the process-wide WorkManager; another start in this run needs it let go. */
        @JvmStatic
        @BeforeClass
        @AfterClass
        fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)
    }
}
