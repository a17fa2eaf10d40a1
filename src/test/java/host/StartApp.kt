package host

import backend.BackendServer
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: `mvn -B test -Dtest=StartApp` (left out of the plain test run). Unless
 * doktor.api.url is given, it first starts the backend stand-in (stubs/backend) on a free local port
 * and points doktor.api.url at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApplication::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            if (System.getProperty("doktor.api.url") == null) {
                System.setProperty("doktor.api.url", BackendServer().start())
                println("== backend stand-in: " + System.getProperty("doktor.api.url"))
            }
        }
    }

    @Test
    fun start() {
        val activity = AppHost.launch().get() as android.app.Activity
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}: visible texts")
        AppHost.visibleTexts(root).forEach { println("  $it") }
        println("== screenshot: " + AppHost.screenshot(root, File("target/start-screen.png")).absolutePath)
    }
}
