/*
 * Stand-in for the app's backend (the real service can't be had): a plain local server on okhttp's
 * MockWebServer. Its dispatcher answers the paths that the built app calls, with the JSON shapes the
 * app's entities decode, from the in-memory state in BackendState.kt and the reference data in
 * reference-data.json; a websocket upgrade carries the notification socket. Errors go out as
 * {"error":{"message","code","details"}}. Not the real service: no clinician answers, BankID and
 * the video session are placeholders (see BackendState.kt).
 */
package backend

import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One request as a route sees it: path parameters, query, form or JSON body, the signed-in account. */
class Call(val request: RecordedRequest, val params: Map<String, String>, val bytes: ByteArray, val account: Account?) {
    val text get() = String(bytes)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    val form: Map<String, String> by lazy {
        text.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }
    val json: JsonObject get() = Json.parseToJsonElement(text).jsonObject
    val isForm get() = request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
    val me get() = account ?: throw ApiError(401, "Not signed in", "error.unauthorized")
}

/** An answer that is an error body. */
class ApiError(val status: Int, message: String, val code: String, val details: JsonObject = JsonObject(emptyMap())) : Exception(message)

/** A raw answer: bytes with their content type. */
class Raw(val bytes: ByteArray, val contentType: String)

class BackendServer(dataFile: File = File(System.getProperty("backend.data", "stubs/backend/reference-data.json"))) {
    private val server = MockWebServer()
    val state = BackendState(Json.parseToJsonElement(dataFile.readText()).jsonObject) { "http://localhost:${server.port}/" }
    private val routes = mutableListOf<Triple<String, List<String>, Pair<Boolean, (Call) -> Any?>>>()

    /** A route: method, path pattern with {name} parts; [auth] routes need the stand-in's bearer token. */
    fun route(method: String, pattern: String, auth: Boolean = true, handle: (Call) -> Any?) {
        routes += Triple(method, pattern.trim('/').split('/'), auth to handle)
    }

    init {
        Routes.register(this)
    }

    /** Starts on a free local port and returns the base URL (ending in /). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), 0)
        return "http://localhost:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (request.getHeader("Upgrade").equals("websocket", true)) return socket(request.getHeader("Sec-WebSocket-Protocol"))
        val segments = (request.requestUrl?.encodedPath ?: "/").trim('/').split('/')
        val bytes = request.body.readByteArray()
        val candidates = routes.filter { it.second.size == segments.size && it.second.indices.all { i -> it.second[i].startsWith("{") || it.second[i] == segments[i] } }
        val match = candidates.firstOrNull { it.first == request.method }
            ?: return error(if (candidates.isEmpty()) 404 else 405, ApiError(404, "No such path: ${request.path}", "error.not_found"))
        val params = match.second.indices.filter { match.second[it].startsWith("{") }
            .associate { match.second[it].trim('{', '}') to URLDecoder.decode(segments[it], "UTF-8") }
        val account = state.accountFor(token)
        return try {
            if (match.third.first && account == null) throw ApiError(401, "Not signed in", "error.unauthorized")
            val body = synchronized(state) { match.third.second(Call(request, params, bytes, account)) }
            when (body) {
                is Raw -> MockResponse().setHeader("Content-Type", body.contentType).setBody(Buffer().write(body.bytes))
                is Unit, null -> MockResponse().setHeader("Content-Type", "application/json").setBody("{}")
                else -> MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
            }
        } catch (e: ApiError) {
            error(e.status, e)
        } catch (e: RuntimeException) {
            error(400, ApiError(400, "The request is incomplete", "error.validation", buildJsonObject { put("reason", e.toString()) }))
        }
    }

    private fun error(status: Int, e: ApiError) = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
        .setBody(buildJsonObject { put("error", buildJsonObject { put("message", e.message); put("code", e.code); put("details", e.details) }) }.toString())

    /** The notification socket: the token comes as the websocket protocol; an unknown one is closed with 4401. */
    private fun socket(token: String?): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val account = state.accountFor(token)
            if (account == null) webSocket.close(4401, "token expired") else synchronized(state) { state.sockets.getOrPut(account.id) { mutableListOf() } += webSocket }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
        private fun forget(webSocket: WebSocket) = synchronized(state) { state.sockets.values.forEach { it.remove(webSocket) } }
    })

    companion object {
        /** Text of a JSON value, for the data file's fields; null for a JSON null. */
        fun text(element: JsonElement?) = (element as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    }
}
