/*
 * Sends one JSON upload of events over an HTTP connection and reads back a parsed response. close
 * drives the whole exchange: it fills the api key, a UTC upload time and the minimum id length
 * from config, writes the body, closes the output, then reads the status and body into response.
 * events, and requestMetadata when wanted, must be set before close. A read failure is turned into
 * a 408 response with no body, and the connection is disconnected in every case.
 */
package unnamed

import com.amplitude.core.utilities.Response
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.text.Charsets

class UploadRequest(val config: UploadConfig, private val connection: HttpURLConnection, private val outputStream: OutputStream?) : Closeable {

    val urlConnection = connection

    internal fun disconnect() {
        urlConnection.disconnect()
    }

    /**
     * Raw JSON array text, appended without quotes; close throws if it is unset and an output
     * stream exists.
     */
    lateinit var events: String
    var requestMetadata: RequestMetadata? = null
    var minIdLength: Int? = null
    lateinit var apiKey: String
    lateinit var clientUploadTime: String

    lateinit var response: Response

    /**
     * For example, events "[]" and minIdLength 5 give
     * {"api_key":"K","client_upload_time":"T","events":[],"options":{"min_id_length":5}}, with K
     * and T the key and time.
     */
    fun writeBody() {
        if (outputStream == null) {
            return
        }

        val payload = StringBuilder()
        payload.append("{\"api_key\":\"").append(apiKey)
        payload.append("\",\"client_upload_time\":\"").append(clientUploadTime)
        payload.append("\",\"events\":").append(events)

        // append options
        if (minIdLength != null) {
            payload.append(",\"options\":{\"min_id_length\":$minIdLength}")
        }

        // Add request metadata if active
        requestMetadata?.let { rm ->
            if (rm.isActive()) {
                payload.append(",\"request_metadata\":{\"sdk\":")
                    .append(rm.toJsonObject(clearLogs = true).toString())
                    .append('}')
            }
        }
        payload.append("}")

        val bytes = payload.toString().toByteArray(Charsets.UTF_8)
        outputStream.write(bytes, 0, bytes.size)
    }

    override fun close() {
        val stream = outputStream
        try {
            apiKey = config.settings.apiKey
            // The time is formatted in UTC with milliseconds and a literal Z suffix.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // ISO8601
            format.timeZone = TimeZone.getTimeZone("UTC")
            clientUploadTime = format.format(Date(System.currentTimeMillis()))
            minIdLength = config.settings.minIdLength()
            writeBody()
            stream?.close()
            // Reading the status code waits for the server's reply, after the body has been
            // written and the output closed.
            val status: Int = connection.responseCode
            var inputStream: InputStream? = null
            try {
                inputStream = config.readStream(urlConnection)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                val body = reader.use { it.readText() }
                response = PluginRegistry.parseResponse(status, body)
            } catch (io: IOException) {
                // Any IOException while reading is reported as status 408 with a null body.
                response = PluginRegistry.parseResponse(408, null)
            } finally {
                inputStream?.close()
            }
        } finally {
            // Runs even if writing or reading throws, so the connection is always released.
            disconnect()
            stream?.close()
        }
    }
}
