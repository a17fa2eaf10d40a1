/*
 * Stand-in for the app's backend: its in-memory state (accounts, tokens, BankID orders, and what each
 * account's calls store) and the reference data read from reference-data.json. Not the real service.
 * BankID is a sign-in service that is not rebuilt: an order that this stand-in started is signed at
 * once as the person that the system property backend.bankid.person names ("<personal number> <first>
 * <last>", default below). Tokens are JWTs that the app can read (sub = account id, exp), unsigned.
 */
package backend

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.WebSocket

/** A stored JSON object: the keys the app's entity declares, changed in place by the calls. */
typealias Entity = MutableMap<String, JsonElement>

fun JsonObject.entity(): Entity = toMutableMap()
fun Entity.json() = JsonObject(this)
fun List<Entity>.json() = JsonArray(map { it.json() })
fun now(): String = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).toOffsetDateTime().toString()
fun js(value: String?) = JsonPrimitive(value)
fun js(value: Number?) = JsonPrimitive(value)
fun js(value: Boolean?) = JsonPrimitive(value)

class Account(val id: String, val pnr: String, val fields: Entity) {
    val profiles = mutableListOf<Entity>()
    val devices = mutableMapOf<String, String>()
    val preferences = mutableMapOf<String, Entity>()
    val conversations = linkedMapOf<String, Entity>()
    val bookings = linkedMapOf<String, Entity>()
    val listings = mutableMapOf<String, Entity>()
    val vaccinations = linkedMapOf<String, Entity>()
    val ratings = mutableListOf<Map<String, String>>()

    /** GET /v2/account's body: the stored fields with the profiles. */
    fun json() = JsonObject(fields + ("profiles" to profiles.json()))
}

class BackendState(val data: JsonObject, val baseUrl: () -> String) {
    val accounts = linkedMapOf<String, Account>()
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()
    /** BankID orders: session id to the person's personal number and name. */
    val orders = mutableMapOf<String, Pair<String, String>>()
    val listingSessions = mutableMapOf<String, Entity>()
    val uploads = mutableMapOf<String, Pair<String, ByteArray>>()
    val sockets = mutableMapOf<String, MutableList<WebSocket>>()
    /** GDPR reports by device (its attribution id): what the reports sent, the user id once given. */
    val gdprReports = mutableMapOf<String, Entity>()
    private var counter = 100

    fun nextId() = ++counter

    fun reference(key: String): JsonElement = data[key] ?: error("reference-data.json has no $key")

    /** The person that BankID signs an order as. */
    fun bankIdPerson(): Pair<String, String> {
        val setting = System.getProperty("backend.bankid.person", "199001012385 Eva Berg").trim()
        return setting.substringBefore(' ') to setting.substringAfter(' ', "").ifBlank { "Test Person" }
    }

    fun accountFor(token: String?): Account? = synchronized(this) {
        val id = accessTokens[token ?: return null] ?: return null
        if (expiry(token) < System.currentTimeMillis() / 1000) null else accounts[id]
    }

    private fun expiry(token: String) = Regex("\"exp\":(\\d+)").find(String(Base64.getUrlDecoder().decode(token.split('.')[1])))!!.groupValues[1].toLong()

    /** A fresh access token (a JWT with sub and exp) and refresh token for [account]. */
    fun issueTokens(account: Account): Pair<String, String> {
        fun part(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
        val exp = System.currentTimeMillis() / 1000 + 3600
        val access = part("""{"alg":"none","typ":"JWT"}""") + "." + part("""{"sub":"${account.id}","exp":$exp,"jti":"${UUID.randomUUID()}"}""") + ".stand-in"
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = account.id
        refreshTokens[refresh] = account.id
        return access to refresh
    }

    fun accountForRefresh(token: String?) = refreshTokens.remove(token ?: "")?.let { accounts[it] }

    fun createAccount(pnr: String, name: String, email: String?, phone: String?, termsAgreed: Boolean, region: String): Account {
        val id = "client-${nextId()}"
        val fields: Entity = linkedMapOf(
            "id" to js(id), "created" to js(now()), "name" to js(name.substringBefore(' ')), "full_name" to js(name),
            "first_name" to js(name.substringBefore(' ')), "last_name" to js(name.substringAfter(' ', "")),
            "tc_agreed" to js(termsAgreed), "email" to js(email), "phone" to js(phone), "languages" to JsonArray(listOf(js("sv"))),
            "current_email_verified" to js(false), "pnr" to js(pnr), "region" to js(region),
            // The date of birth is the personal number's yyyyMMdd (a coordination number's day less 60).
            "data" to buildJsonObject { put("date_of_birth", LocalDate.of(pnr.take(4).toInt(), pnr.substring(4, 6).toInt(), pnr.substring(6, 8).toInt() % 60).toString()) },
        )
        return Account(id, pnr, fields).also { accounts[id] = it }
    }

    fun profile(name: String, pnr: String, type: String): Entity = linkedMapOf(
        "id" to js("profile-${nextId()}"), "name" to js(name), "type" to js(type), "created" to js(now()),
        "data" to buildJsonObject { put("security_number", pnr) },
    )

    /** Sends [frame] on each of the account's open notification sockets. */
    fun notify(account: Account, frame: JsonObject) {
        sockets[account.id]?.toList()?.forEach { it.send(frame.toString()) }
    }

    /** A conversation message as GET /conversations/{id}/messages gives it; also sent on the socket. */
    fun addMessage(account: Account, conversation: Entity, type: String, data: JsonObject, by: String = account.id): Entity {
        val message: Entity = linkedMapOf(
            "id" to js(nextId()), "created" to js(now()), "created_by_id" to js(by), "data" to js(data.toString()), "type" to js(type),
        )
        conversation["messages"] = JsonArray(conversation["messages"]!!.jsonArray + message.json())
        if (type in listOf("chat", "state", "call", "assignment")) {
            notify(account, buildJsonObject {
                put("message", JsonObject(message + ("conversation_id" to conversation["id"]!!) + ("data" to data)))
            })
        }
        return message
    }

    fun conversation(account: Account, id: String) =
        account.conversations[id] ?: throw ApiError(404, "No such conversation", "error.not_found")

    /** Changes a conversation's state, stores the state message and sends it on the socket. */
    fun setState(account: Account, conversation: Entity, newState: String) {
        conversation["state"] = js(newState)
        addMessage(account, conversation, "state", buildJsonObject { put("state", newState) })
    }

    fun objects(key: String): List<JsonObject> = reference(key).jsonArray.map { it.jsonObject }

    /** The known staff (reference data) who wrote or called in [conversation]. */
    fun staffIn(conversation: Entity): List<JsonObject> {
        val writers = conversation["messages"]!!.jsonArray.map { it.jsonObject["created_by_id"] }
        return objects("staff").filter { it["id"] in writers }
    }
}
