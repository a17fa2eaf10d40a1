/*
 * Starts the main activity in the hosted app, swaps the categories fragment into its content
 * container through the navigator, and waits until one category title is visible. It then checks
 * that the fragment is the one in the container and that all three expected titles are on screen.
 */
package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The premium hub's exercise videos as its NavigateExerciseCategories opens them: the categories
 * list (ExerciseCategoriesFragment over ExerciseCategoriesViewModel) shows the catalogue's
 * categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ExerciseCategoriesFragmentTest : StartedAppTest() {
    @Test
    fun theCatalogueCategoriesShow() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).replaceFragment(ExerciseCategoriesFragment())
        val root = activity.window.decorView
        // Waiting on one title lets the asynchronous catalogue load finish before the full check
        // below.
        AppHost.settleUntil { "Komma vidare" in AppHost.visibleTexts(root) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is ExerciseCategoriesFragment)
        // The message argument prints every visible text when a title is missing.
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).containsAll(listOf("Uppvärming", "Basprogram", "Komma vidare")))
    }
}
