/*
 * Checks the home screen's FAQ entry against an FAQ file written straight into app storage before
 * the app starts. It first writes a resource manifest listing a Swedish and an English FAQ, then
 * writes both files. It then builds the main activity, switches to the home tab and sends the FAQ
 * action to the overview view model. The test passes if the question appears inside the home tab
 * and tapping it shows the answer.
 */
package unnamed

import android.view.View
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.elnefen.main.DoktorMainActivity

/**
 * The home screen's FAQ entry in the started app (the web FAQ off): it opens the questions of the
 * synced FAQ file, and a tapped question opens its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFaqTest : StartedAppTest() {
    @Test
    fun theFaqEntryListsTheQuestionsAndATapShowsTheAnswer() {
        // The files are written before the activity is built, so they are already in storage when
        // the app starts up.
        val helper = AssetsStorageHelper(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined, Json)
        helper.writeFile("resources/manifest.json", """{"resources":{"text/sv/faq":{"name":"faq","url":"https://static.example/faq","filename":"faq","sha1":"0","size":1},"text/en/faq":{"name":"faq","url":"https://static.example/faq","filename":"faq","sha1":"0","size":1}},"sha1":"0"}""".byteInputStream())
        // Both languages get the same one-question file, so the result is the same whichever of
        // the two the app picks.
        for (language in listOf("sv", "en")) {
            helper.writeFile("resources/text/$language/faq", """{"faqs":[{"question":"Opening hours?","answer":"Every day 8-22","index":1}]}""".byteInputStream())
        }
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_content) as SignatureFragment
        // The FAQ action is sent straight to the view model instead of tapping the home card.
        home.viewModel.handleAction(DoktorOverviewViewModel.Action.OnFAQClicked)
        val root = activity.window.decorView
        fun shows(text: String) = text in AppHost.visibleTexts(root)
        // The assertion after this wait repeats the check so that a failure prints every visible
        // text.
        AppHost.settleUntil { shows("Opening hours?") }
        assertTrue(AppHost.visibleTexts(root).toString(), shows("Opening hours?"))
        // The questions open inside the home tab's container, not as a separate top-level
        // fragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is HomeTabFragment)

        AppHost.clickText(root, "Opening hours?")
        AppHost.settleUntil { shows("Every day 8-22") }
        assertTrue(AppHost.visibleTexts(root).toString(), shows("Every day 8-22"))
    }
}
