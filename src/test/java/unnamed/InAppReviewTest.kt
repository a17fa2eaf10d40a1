package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The in-app review after a good rating: where the store's review flow can't be had (no store
 * here), the app's store page is opened instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class InAppReviewTest : StartedAppTest() {
    @Test
    fun failedReviewFlowOpensTheStorePage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.showInAppReview()
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivity()?.data != null }
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
