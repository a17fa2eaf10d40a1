package host

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start command: `mvn -B test -Dtest=StartApp` (left out of the plain test run). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApplication::class)
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.launch().get() as android.app.Activity
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}: visible texts")
        AppHost.visibleTexts(root).forEach { println("  $it") }
        println("== screenshot: " + AppHost.screenshot(root, File("target/start-screen.png")).absolutePath)
    }
}
