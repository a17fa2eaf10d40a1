package host

import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The app's backend on this machine, for tests that start the app: it points the graph's base URL
 * (the system property doktor.api.url, read once per process) at a local port and answers each
 * request with the status and JSON body that [answer] gives for its request line. [requests] holds
 * each request as its method, path and body.
 */
class LocalBackend(private val answer: (line: String) -> Pair<String, String>) {
    private val server = ServerSocket(0)
    val requests: MutableList<String> = CopyOnWriteArrayList()

    fun start() {
        System.setProperty("doktor.api.url", "http://localhost:${server.localPort}/")
        thread(isDaemon = true) {
            runCatching {
                while (true) server.accept().use { socket ->
                    val input = socket.getInputStream().bufferedReader()
                    val line = input.readLine()
                    val length = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                        .firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                    requests += line.substringBeforeLast(' ') + " " + String(CharArray(length).also { input.read(it) })
                    val (status, body) = answer(line)
                    socket.getOutputStream().apply {
                        write("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.toByteArray().size}\r\nConnection: close\r\n\r\n$body".toByteArray())
                        flush()
                    }
                }
            }
        }
    }

    fun stop() {
        System.clearProperty("doktor.api.url")
        server.close()
    }
}
