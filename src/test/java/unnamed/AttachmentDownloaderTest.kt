/*
 * Builds AttachmentDownloader from a small Koin graph and drives Robolectric's shadow
 * DownloadManager by hand. Each test starts collecting the first progress value before calling
 * downloadPDF. It then marks the new request's status, broadcasts ACTION_DOWNLOAD_COMPLETE and
 * idles the main looper so the downloader's receiver runs. The first test checks the download's
 * destination in the app's external Downloads folder and that success reports this path. The
 * second checks that a failed request already in the manager does not decide the result.
 */
package unnamed

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachmentDownloaderTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The downloader as the chat SDK's graph builds it, its IO work run in place. */
    private fun downloader() = koinApplication {
        androidContext(context)
        modules(
            module {
                single<CoroutineDispatcher>(named("IO_DISPATCHER")) { Dispatchers.Unconfined }
                factory(definition = ContextFactory.INSTANCE)
            },
        )
    }.koin.get<AttachmentDownloader>()

    @Test
    fun finishedDownloadReportsItsPath() = runBlocking {
        val downloader = downloader()
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        val expected = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.pdf").toString()
        // UNDISPATCHED runs the collector up to its first suspension right here, so it is already
        // waiting on progress before downloadPDF starts.
        val next = async(start = CoroutineStart.UNDISPATCHED) { downloader.progress.first() }
        downloader.downloadPDF("https://files.example/a.pdf", "a.pdf")
        // Takes the request at id count minus one as the one downloadPDF enqueued.
        val request = manager.getRequest(manager.getRequestCount() - 1L)
        assertEquals("file://$expected", shadowOf(request).destination.toString())
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // This broadcast carries no EXTRA_DOWNLOAD_ID, unlike the second test's, and success is
        // still reported.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // Idling the main looper delivers the broadcast to the downloader's receiver, which is
        // what lets next complete.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AttachmentDownloader.DownloadResult.Success(expected), next.await())
    }

    @Test
    fun anotherFailedDownloadDoesNotDecideTheResult() = runBlocking {
        val manager = context.getSystemService(DownloadManager::class.java)
        // Enqueued directly on the manager before the downloader exists and marked failed, so it
        // is a download the downloader never started.
        shadowOf(shadowOf(manager).getRequest(manager.enqueue(DownloadManager.Request(Uri.parse("https://files.example/b.pdf"))))).setStatus(DownloadManager.STATUS_FAILED)
        val downloader = downloader()
        val next = async(start = CoroutineStart.UNDISPATCHED) { downloader.progress.first() }
        downloader.downloadPDF("https://files.example/a.pdf", "a.pdf")
        val id = shadowOf(manager).getRequestCount() - 1L
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // The broadcast names only the new download, while the failed request still sits in the
        // manager.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // The result's text is the failure message, to show which result came instead.
        assertTrue(next.await().toString(), next.await() is AttachmentDownloader.DownloadResult.Success)
    }
}
