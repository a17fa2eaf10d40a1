/*
 * Enqueues a file download with the platform DownloadManager into the app's external Downloads
 * directory, then reports how that download ends through a shared flow. Each call registers its
 * own completion receiver. The receiver ignores broadcasts for other download ids, queries the
 * finished download's status on the background scope, and emits Success with the local path or
 * Error with a message. The flow has no replay, so a result emitted while nothing collects
 * progress is dropped.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AttachmentDownloader(
    val context: Context,
    ioDispatcher: CoroutineDispatcher
) {

    val channel = MutableSharedFlow<DownloadResult>()
    val progress = channel.asSharedFlow()

    /**
     * SupervisorJob keeps one failed status query from cancelling the scope, so the launches for
     * other downloads still run.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    fun downloadPDF(urlValue: String, fileName: String) {
        val downloadPath = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName
        ).toString()

        // The destination is given as a file-scheme URI built from the absolute path; the same
        // path string is later reported in Success.
        val uri = Uri.parse("file://$downloadPath")

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val url = Uri.parse(urlValue)
        val request = DownloadManager.Request(url)
            .setDescription(context.getString(R.string.downloading_attachment))
            .setTitle(fileName)
            .setDestinationUri(uri)

        // The id returned here is captured by the receiver below and is the only link between this
        // call and its completion broadcast.
        val downloadId = downloadManager.enqueue(request)

        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // downloadId is also the fallback value, so an intent without the id extra is
                // treated as a match and not skipped.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId) != downloadId) return
                scope.launch {
                    // Obter status
                    val query = DownloadManager.Query().setFilterById(downloadId).setFilterByStatus(
                        DownloadManager.STATUS_FAILED or DownloadManager.STATUS_SUCCESSFUL
                    )
                    // The query is filtered by the enqueued id and by status, so only this
                    // download can decide the result.
                    downloadManager.query(query).use { cursor -> cursor.apply {
                        // É possível obter mais do que um status de download
                        // nesse caso estamos pegando apenas o primeiro
                        if (moveToFirst()) {
                            // getColumnIndex returns -1 when the column is absent, which the check
                            // on the next line guards against before getInt.
                            val status = getColumnIndex(DownloadManager.COLUMN_STATUS)
                            if (status >= 0) {
                                when (getInt(status)) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        // emit suspends until every current collector has taken
                                        // the value; with no collectors it returns at once and the
                                        // result is lost.
                                        channel.emit(DownloadResult.Success(downloadPath))
                                    }

                                    DownloadManager.STATUS_FAILED -> {
                                        channel.emit(DownloadResult.Error("Download failed"))
                                    }

                                    else -> {
                                        // No-op
                                    }
                                }
                            }
                        }
                    } }
                }

                // Runs before the launched query finishes, so each receiver handles only the
                // completion broadcast for its own download.
                context.unregisterReceiver(this)
            }
        }

        // The receiver is exported so the completion broadcast sent from outside the app's
        // process, by the download service, can reach it.
        ContextCompat.registerReceiver(context, onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Error holds only a message text; no exception object is passed to collectors.
     */
    sealed class DownloadResult {
        data class Success(val downloadPath: String) : DownloadResult()
        data class Error(val exception: String) : DownloadResult()
    }

}
