/*
 * Downloads a URL into a file on an AsyncTask background thread and hands the file to a callback.
 * download opens the connection and copies the whole stream into destFile. It returns false on any
 * exception, and also when a known content length differs from the bytes copied; in that case it
 * deletes the partial file. onPostExecute calls onSuccess only for a true result.
 */
package unnamed

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class FileDownloadTask(
    val uriStr: String,
    val destFile: File,
    val onSuccess: SuccessCallback
) : AsyncTask<String, Void, Boolean?>() {

    interface SuccessCallback {
        fun onSuccess(file: File)
    }

    fun download(vararg args: String): Boolean {
        return try {
            val url = URL(uriStr)
            val c = url.openConnection()
            val len = c.contentLength
            val inputStream = DataInputStream(c.getInputStream())
            val stream = try {
                DataOutputStream(FileOutputStream(destFile))
            } catch (e: Exception) {
                inputStream.close()
                throw e
            }
            val copied = try {
                inputStream.copyTo(stream)
            } catch (e: Exception) {
                destFile.delete()
                throw e
            } finally {
                inputStream.close()
                stream.flush()
                stream.close()
            }

            // A content length of -1 means the length is unknown, so the size check is skipped and
            // any completed copy counts as success.
            if (len >= 0 && copied != len.toLong()) {
                destFile.delete()
                false
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun doInBackground(vararg args: String): Boolean {
        return download(*args)
    }

    override fun onPostExecute(result: Boolean?) {
        val success = result ?: return

        if (success) {
            onSuccess.onSuccess(destFile)
        }
    }
}
