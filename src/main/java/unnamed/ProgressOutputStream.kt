/*
 * Wraps an output stream to count written bytes. It adds them to the progress of the request being
 * written and notifies the request list's finish listeners in batches. onProgressChanged selects
 * which request's progress receives the bytes. close reports every request's progress and sends a
 * final notification.
 */
package unnamed

import com.facebook.FacebookSdk
import java.io.FilterOutputStream
import java.io.IOException
import java.util.HashMap

class ProgressOutputStream(
    out: FilterOutputStream,
    val requests: RequestList,
    val progressMap: HashMap<GraphRequest, RequestProgress>,
    val maxBytes: Long
) : FilterOutputStream(out), OnFrameListener {
    /**
     * Minimum byte growth between listener notifications.
     */
    val batchThreshold: Long = FacebookSdk.getOnProgressThreshold()
    var lastNotifiedBytes: Long = 0
    var bytesWritten: Long = 0
    var currentProgress: RequestProgress? = null

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        reportBytes(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        reportBytes(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        reportBytes(1)
    }

    override fun onProgressChanged(request: GraphRequest?) {
        // A request without an entry in progressMap gives null, so its bytes count only toward the
        // stream total.
        currentProgress = if (request == null) null else progressMap[request]
    }

    /**
     * Fires only when bytes grew since the last notification. Each FinishListener is posted to the
     * list's handler when one exists, otherwise called directly on the writing thread.
     */
    fun notifyProgressListeners() {
        if (bytesWritten > lastNotifiedBytes) {
            requests.callbacks.forEach {
                if (it is RequestList.FinishListener) {
                    val handler = requests.handler
                    if ((if (handler == null) null else handler.post(Invalidatable(it, 3, this))) == null) {
                        it.onFinished()
                    }
                }
            }
            lastNotifiedBytes = bytesWritten
        }
    }

    fun reportBytes(numBytes: Long) {
        currentProgress?.apply {
            value += numBytes
            // A request reports once its value passes max plus threshold or reaches its total.
            if (value >= max + threshold || value >= total) {
                reportProgress()
            }
        }
        bytesWritten += numBytes
        // For example, with a threshold of 8192 and nothing notified yet, listeners hear after
        // 8192 cumulative bytes, or earlier once maxBytes is reached.
        if (bytesWritten >= lastNotifiedBytes + batchThreshold || bytesWritten >= maxBytes) {
            notifyProgressListeners()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // The underlying stream closes first, and then final counts are delivered for every
        // request and to the listeners.
        super.close()
        for (p in progressMap.values) {
            p.reportProgress()
        }
        notifyProgressListeners()
    }
}
