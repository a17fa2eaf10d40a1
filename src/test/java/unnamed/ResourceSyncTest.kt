/*
 * Runs the resource sync against a local HTTP server that a bare ServerSocket provides. Before
 * pointing commonConfig's manifestUrl at the server, each test seeds manifest.json and faq.json
 * under filesDir/resources. The first test lets a loader from the app graph fetch a manifest whose
 * sha1 values differ from the stored one. It then polls until both stored files hold the remote
 * texts. The second test serves only 404s, runs a ResourceSyncer directly and checks that the
 * seeded files are left as they were.
 */
package unnamed

import host.HostApplication
import host.StartedAppTest
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ResourceSyncTest : StartedAppTest() {
    /**
     * Port 0 lets the system pick a free port, which the tests read back through localPort.
     */
    private val server = ServerSocket(0)

    /**
     * Closing the socket makes the blocked accept throw, and the serving thread's runCatching
     * absorbs that, which ends the loop.
     */
    @After
    fun closeServer() = server.close()

    // Answers each request with the body stored under its path, or 404.
    private fun serve(remote: Map<String, String>) = thread(isDaemon = true) {
        runCatching {
            // For each connection it reads the header lines up to the blank line and takes the
            // path from the request line, so "GET /faq.json HTTP/1.1" looks up "/faq.json". The
            // response carries Connection: close, and the socket is closed after each single
            // reply.
            while (true) server.accept().use { socket ->
                val lines = socket.getInputStream().bufferedReader().lineSequence().takeWhile { it.isNotEmpty() }.toList()
                val body = remote[lines.first().split(" ")[1]]
                socket.getOutputStream().apply {
                    // Content-Length is the string's length, which equals its byte count for the
                    // ASCII bodies used here. A 404 sends an empty body with length 0.
                    write("HTTP/1.1 ${if (body == null) "404 Not Found" else "200 OK"}\r\nContent-Length: ${body.orEmpty().length}\r\nConnection: close\r\n\r\n".toByteArray())
                    write(body.orEmpty().toByteArray())
                    flush()
                }
            }
        }
    }

    @Test
    fun aLoaderTheGraphBuildsWritesTheChangedResourceFiles() {
        val base = "http://127.0.0.1:${server.localPort}"
        // Stored "a"/"1" against remote "b"/"2" makes both the manifest's sha1 and the faq entry's
        // sha1 differ.
        fun manifest(sha1: String, faqSha1: String) =
            """{"resources":{"faq.json":{"name":"faq","url":"$base/faq.json","filename":"faq.json","sha1":"$faqSha1","size":5}},"sha1":"$sha1"}"""
        val remote = mapOf("/manifest.json" to manifest("b", "2"), "/faq.json" to """{"q":1}""")
        serve(remote)
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "resources").apply { mkdirs() }
        File(dir, "manifest.json").writeText(manifest("a", "1"))
        File(dir, "faq.json").writeText("old")

        val component = (app as BaseApplication).generatedComponent() as AppComponent
        component.commonConfig.get().manifestUrl = "$base/manifest.json"
        // Nothing else is called on this loader, so the test relies on the sync starting from the
        // loader's creation or from the app start's own loader.
        component.createAssetsConfigLoader()

        // The start's own loader may sync beside this one and rewrite the same files: wait for one moment where both hold the remote texts.
        val expected = listOf(remote["/manifest.json"], remote["/faq.json"])
        // Polls every 50 ms for up to 20 s. On timeout, the assertion reports the last texts it
        // read.
        val deadline = System.currentTimeMillis() + 20_000
        var stored = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            stored = listOf(File(dir, "manifest.json").readText(), File(dir, "faq.json").readText())
            if (stored == expected) break
            Thread.sleep(50)
        }
        assertEquals(expected, stored)
        // The readers look the synced file up through the stored manifest.
        assertEquals(File(dir, "faq.json").toURI().path, java.net.URI(component.createGf().get("faq.json")!!).path)
    }

    @Test
    fun aFailedManifestFetchLeavesTheStoredFilesUnchanged() {
        serve(emptyMap())
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "resources").apply { mkdirs() }
        File(dir, "manifest.json").writeText("stored")
        File(dir, "faq.json").writeText("old")

        val component = (app as BaseApplication).generatedComponent() as AppComponent
        component.commonConfig.get().manifestUrl = "http://127.0.0.1:${server.localPort}/manifest.json"
        // The assertions come right after this call, so they rely on sync() having finished its
        // failed fetch by the time it returns.
        ResourceSyncer(component.assetsStorageHelperProvider.get(), component.commonConfig.get(), component.jsonProvider.get()).sync()

        assertEquals("stored", File(dir, "manifest.json").readText())
        assertEquals("old", File(dir, "faq.json").readText())
    }
}
