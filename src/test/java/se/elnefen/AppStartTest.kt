package se.elnefen

import android.view.ViewGroup
import host.HostApplication
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/** The start: the manifest's application builds its graph and the main activity is created, injected and shows its layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppStartTest {
    /** The app starts the chat SDK's Koin globally; the other tests start their own. */
    @After
    fun stopSdk() {
        stopKoin()
    }

    @Test
    fun applicationAndMainActivityStart() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).create().get()
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
}
