package unnamed

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * Reads the key set at url and puts the key stored under kid into holder, then wakes the thread
 * waiting on condition. A failed fetch leaves holder as it was.
 */
class PublicKeyRequest(
    private val url: URL,
    private val holder: ValueBox<String>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
) : Runnable {

    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            holder.value = JSONObject(body).optString(kid)
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        } catch (e: Exception) {
            Log.d(PublicKeyRequest::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
        }
    }
}
