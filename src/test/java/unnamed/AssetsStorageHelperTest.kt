/*
 * Writes a manifest and two files into the resources folder through the helper's writeFile, then
 * runs removeNonExistentFiles. The test checks that only the manifest and the files it lists
 * survive, and that loadManifest reports each entry's filename as an absolute path in that folder.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetsStorageHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Dispatchers.Unconfined runs the helper's dispatched work on the calling thread until it
     * suspends.
     */
    private val helper = AssetsStorageHelper(context, Dispatchers.Unconfined, Json)

    private fun store(name: String, text: String) = helper.writeFile("resources/$name", text.byteInputStream())

    @Test
    fun cleanupKeepsTheManifestAndItsFilesAndRemovesTheRest() = runBlocking {
        store("manifest.json", """{"resources":{"faq.json":{"name":"faq","url":"https://static.example/faq.json","filename":"faq.json","sha1":"0","size":2}},"sha1":"0"}""")
        store("faq.json", "{}")
        store("old.json", "{}")

        helper.removeNonExistentFiles()

        val dir = File(context.filesDir, "resources")
        assertFalse(File(dir, "old.json").exists())
        assertTrue(File(dir, "faq.json").exists())
        assertTrue(File(dir, "manifest.json").exists())
        // The manifest stores the bare "faq.json", but loadManifest returns it joined to the
        // resources folder's absolute path.
        assertEquals("${dir.absolutePath}/faq.json", helper.loadManifest()!!.getValue("faq.json").filename)
    }
}
