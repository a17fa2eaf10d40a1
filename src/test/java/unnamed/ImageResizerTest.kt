package unnamed

import coil.ImageLoader
import host.AppHost
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A picked chat image is shrunk for upload; the file it hands back is the one that gets sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp-xxhdpi") // a screen larger than the photo, so it loads whole
class ImageResizerTest {
    @Test
    fun aLargeJpegPhotoIsShrunkInPlaceAndKept() {
        val photo = File(Files.createTempDirectory("pick").toFile(), "photo.jpeg")
        ImageIO.write(BufferedImage(2400, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val context = RuntimeEnvironment.getApplication()
        val resizer = ImageResizer(context, BitmapHelper(), Dispatchers.IO, ImageLoader(context))

        @Suppress("OPT_IN_USAGE") // GlobalScope: the job ends with this test
        val resized = GlobalScope.async(Dispatchers.IO) { resizer.resize(photo) }
        AppHost.settleUntil { resized.isCompleted }

        val file = runBlocking { resized.await() }.file
        assertEquals(photo.absolutePath, file.absolutePath)
        assertTrue(file.exists())
        assertEquals(1920, ImageIO.read(file)?.width)
    }
}
