/*
 * Stand-in for the app's backend: the paths the built app calls (read from the app's
 * Retrofit interfaces), each reading or changing BackendState. Not the real service.
 */
package backend

import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Routes {
    private val OK = JsonPrimitive(true)
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val PHONE = Regex("\\+?[0-9 -]{7,15}")

    private fun invalid(code: String, message: String) = ApiError(400, message, code)
    private fun text(obj: JsonObject, key: String) = BackendServer.text(obj[key])

    /** A patient of [account]: the holder (the account's own id) or one of the profiles it added. */
    private fun patient(account: Account, id: String?) =
        id?.takeIf { it == account.id || account.profiles.any { p -> text(p.json(), "id") == it } } ?: throw invalid("error.validation.invalid_id", "No such patient")

    /** Tells the account's sockets that its fields changed. */
    private fun updated(st: BackendState, account: Account) =
        st.notify(account, buildJsonObject { put("event", "client.updated"); put("client_id", account.id) })

    fun register(s: BackendServer) {
        val st = s.state
        sign(s, st)
        account(s, st)
        conversations(s, st)
        reference(s, st)
        listing(s, st)
        care(s, st)
    }

    /** BankID log-in and sign-up, token refresh, the debug password log-in. */
    private fun sign(s: BackendServer, st: BackendState) {
        fun login(account: Account) = st.issueTokens(account).let { (access, refresh) ->
            buildJsonObject { put("token", access); put("access_token", access); put("refresh_token", refresh) }
        }
        fun order(call: Call) = st.orders[call.form["session_id"]] ?: throw invalid("error.bankid.unknown_session", "Unknown BankID session")
        s.route("POST", "/login/bankid/start", auth = false) {
            val session = "bankid-${st.nextId()}"
            st.orders[session] = st.bankIdPerson()
            buildJsonObject { put("session_id", session); put("redirect_url", "bankid:///?autostarttoken=$session&redirect=null") }
        }
        s.route("POST", "/login/bankid", auth = false) { call ->
            val (pnr, _) = order(call)
            val account = st.accounts.values.firstOrNull { it.pnr == pnr } ?: throw ApiError(404, "No account for this person", "error.not_found")
            login(account)
        }
        s.route("POST", "/signup/bankid", auth = false) { call ->
            val (pnr, name) = order(call)
            val email = call.form["email"].orEmpty()
            val phone = call.form["phone"].orEmpty()
            if (call.form["tc_agreed"] != "true") throw invalid("error.validation.termsandconditions", "Accept the terms to sign up")
            if (!email.matches(EMAIL)) throw invalid("email.invalid", "Enter a valid e-mail address")
            if (!phone.matches(PHONE)) throw invalid("phone_number.invalid", "Enter a valid phone number")
            if (st.accounts.values.any { it.pnr == pnr }) throw invalid("error.validation.user_already_exists", "This person already has an account")
            if (st.accounts.values.any { text(it.json(), "email") == email }) throw invalid("error.validation.duplicate.email", "This e-mail address is already in use")
            st.createAccount(pnr, name, email, phone, true, call.form["region"] ?: "se")
            OK
        }
        s.route("POST", "/login", auth = false) { call ->
            val account = st.accounts.values.firstOrNull { text(it.json(), "email") == call.form["email"] }
                ?: throw ApiError(401, "Wrong e-mail or password", "error.login.invalid")
            login(account)
        }
        // An unknown token is refused with 403, not 401: the app's 401 handler itself calls this path.
        s.route("POST", "/login/refresh", auth = false) { call -> login(call.account ?: throw ApiError(403, "Token not known", "error.forbidden")) }
        s.route("POST", "/v2/login/refresh", auth = false) { call ->
            val account = st.accountForRefresh(call.request.getHeader("Authorization")?.removePrefix("Bearer "))
                ?: throw ApiError(401, "Refresh token not known", "error.unauthorized")
            login(account).let { JsonObject(it - "token") }
        }
    }

    /** The account, its profiles, devices, preferences, removal. */
    private fun account(s: BackendServer, st: BackendState) {
        s.route("GET", "/v2/account") { call -> call.me.json() }
        s.route("PUT", "/v2/account") { call ->
            val body = call.json
            call.me.fields["address"] = JsonPrimitive(listOfNotNull(text(body, "street"), text(body, "number")).joinToString(" "))
            call.me.fields["zip"] = body["postal"] ?: JsonNull
            call.me.fields["city"] = body["city"] ?: JsonNull
            updated(st, call.me)
            OK
        }
        s.route("PUT", "/account") { call ->
            val me = call.me
            if (call.isForm) {
                call.form["tc_agreed"]?.let { me.fields["tc_agreed"] = JsonPrimitive(it == "true") }
            } else {
                val body = call.json
                val email = text(body, "email").orEmpty()
                val phone = text(body, "phone").orEmpty()
                if (!email.matches(EMAIL)) throw invalid("error.validation.email", "Enter a valid e-mail address")
                if (!phone.matches(PHONE)) throw invalid("error.validation.mobilenumber", "Enter a valid phone number")
                if (text(me.json(), "email") != email) me.fields["current_email_verified"] = JsonPrimitive(false)
                me.fields["email"] = JsonPrimitive(email)
                me.fields["phone"] = JsonPrimitive(phone)
                body["customer_metadata"]?.let { me.fields["customer_metadata"] = it }
            }
            updated(st, me)
            OK
        }
        // No mail goes out: the stand-in takes the address as confirmed, as the mailed link would.
        s.route("POST", "/account/email/verify") { call -> call.me.fields["current_email_verified"] = JsonPrimitive(true) }
        s.route("POST", "/account/devices/{device}/token") { call -> call.me.devices[call.params["device"]!!] = call.form["token"].orEmpty() }
        s.route("DELETE", "/account/devices/{device}", auth = false) { call ->
            st.accounts.values.forEach { it.devices.remove(call.params["device"]) }
        }
        s.route("GET", "/staff/{id}/profile") { call ->
            st.objects("staff").firstOrNull { text(it, "id") == call.params["id"] } ?: throw ApiError(404, "No such staff member", "error.not_found")
        }
        s.route("POST", "/v2/patient/profile") { call ->
            val body = call.json
            val pnr = text(body, "security_number").orEmpty()
            if (!pnr.matches(Regex("\\d{12}"))) throw invalid("error.validation.invalid_security_number", "Enter a personal number of 12 digits")
            // No population register here: a lookup without a name asks the user for it.
            val name = text(body, "name") ?: throw invalid("error.validation.missing_personal_number", "Enter the name too")
            if (name.isBlank()) throw invalid("error.validation.invalid_name", "Enter a name")
            if (call.me.pnr == pnr || call.me.profiles.any { it["data"]?.jsonObject?.get("security_number")?.jsonPrimitive?.content == pnr })
                throw invalid("error.validation.user_already_exists", "This person is already on the account")
            val profile = st.profile(name, pnr, "child").also { call.me.profiles += it }
            st.notify(call.me, buildJsonObject { put("event", "profile.created"); put("profile", buildJsonObject { put("id", profile["id"]!!) }); put("patient_id", call.me.id) })
            profile.json()
        }
        s.route("PUT", "/v2/patient/profile/{id}") { call ->
            val profile = call.me.profiles.firstOrNull { text(it.json(), "id") == call.params["id"] } ?: throw ApiError(404, "No such profile", "error.not_found")
            val body = call.json
            text(body, "name")?.let { profile["name"] = JsonPrimitive(it) }
            text(body, "legal_identifier")?.let { pnr -> profile["data"] = buildJsonObject { put("security_number", pnr) } }
            st.notify(call.me, buildJsonObject { put("event", "profile.updated"); put("profile", buildJsonObject { put("id", profile["id"]!!) }); put("patient_id", call.me.id) })
        }
        s.route("DELETE", "/patient/profile/{id}") { call ->
            if (!call.me.profiles.removeAll { text(it.json(), "id") == call.params["id"] && text(it.json(), "type") == "child" })
                throw ApiError(404, "No such profile", "error.not_found")
            st.notify(call.me, buildJsonObject { put("event", "profile.removed"); put("profile_id", call.params["id"]); put("patient_id", call.me.id) })
        }
        s.route("GET", "/preference", auth = false) { call ->
            val names = call.query("names")?.split(',').orEmpty()
            val stored = call.account?.preferences.orEmpty()
            buildJsonObject { put("preferences", JsonArray(names.mapNotNull { stored[it]?.json() })) }
        }
        s.route("POST", "/preference", auth = false) { call ->
            val body = call.json
            call.account?.preferences?.set(text(body, "name")!!, body.toMutableMap())
        }
        s.route("POST", "/v1/gdpr/remove-client") { call -> st.accounts.remove(call.me.id) }
        s.route("POST", "/v1/gdpr/report", auth = false) { call ->
            val body = call.json
            val device = text(body, "appsflyer_id") ?: throw invalid("error.validation.appsflyer_id", "The report names no device")
            st.gdprReports.getOrPut(device) { linkedMapOf() }.putAll(body)
        }
        s.route("GET", "/v1/patient") { call ->
            val me = call.me.json()
            buildJsonObject {
                put("id", call.me.id); put("pnr", call.me.pnr); put("postalCode", text(me, "zip")?.filter(Char::isDigit)?.toIntOrNull())
                put("countyCode", JsonNull); put("firstName", text(me, "first_name")); put("lastName", text(me, "last_name"))
                put("updatedAt", JsonNull); put("createdAt", me["created"]!!)
            }
        }
        s.route("GET", "/v1/premium/user") { buildJsonObject { put("isPremium", false) } }
        s.route("GET", "/v1/assessment") { buildJsonObject { put("results", JsonArray(emptyList())) } }
    }

    /** Conversations, their messages and uploads, the chat bot's replies, ratings, the call placeholder. */
    private fun conversations(s: BackendServer, st: BackendState) {
        fun listed(list: List<Entity>) = buildJsonObject { put("conversations", list.json()); put("profiles", JsonArray(list.flatMap(st::staffIn).distinct())) }
        s.route("GET", "/conversations") { call -> listed(call.me.conversations.values.filter { text(it.json(), "state") != "archived" }) }
        // The archived conversations, each with its latest journal note when it has one.
        s.route("GET", "/conversations/history") { call ->
            JsonArray(call.me.conversations.values.filter { text(it.json(), "state") == "archived" }.map { c ->
                buildJsonObject {
                    for (key in listOf("id", "created", "category_id", "profile_id")) put(key, c[key]!!)
                    c["messages"]!!.jsonArray.lastOrNull { text(it.jsonObject, "type") == "journal_note" }?.let { put("journal_note", it) }
                }
            })
        }
        s.route("POST", "/v2/conversations") { call ->
            val body = call.json
            val hours = st.reference("business_hours").jsonObject
            val time = ZonedDateTime.now()
            if (hours["closed"]!!.jsonArray.any { ZonedDateTime.parse(text(it.jsonObject, "from")) <= time && time < ZonedDateTime.parse(text(it.jsonObject, "to")) })
                throw ApiError(400, "Closed", "business_hours.closed", buildJsonObject { put("hours", hours) })
            val category = st.objects("categories").firstOrNull { it["id"]!!.jsonPrimitive.int == body["category_id"]!!.jsonPrimitive.int }
            if (category == null || category["disabled"]!!.jsonPrimitive.boolean) throw invalid("error.validation.category", "This category can't be opened")
            patient(call.me, text(body, "profile_id"))
            val id = "conversation-${st.nextId()}"
            val conversation: Entity = linkedMapOf(
                "id" to js(id), "created" to js(now()), "state" to js("created"), "patient_id" to js(call.me.id), "call_state" to js("inactive"),
                "last_seen_message_id" to js(0), "category_id" to body["category_id"]!!, "messages" to JsonArray(emptyList()),
                "queue_info" to buildJsonObject { put("queue_position", call.me.conversations.size + 1) },
                "profile_id" to body["profile_id"]!!,
            )
            body["customer_metadata"]?.takeIf { it != JsonNull }?.let { conversation["customer_metadata"] = it }
            call.me.conversations[id] = conversation
            st.notify(call.me, buildJsonObject {
                put("event", "conversation.created")
                put("conversation", buildJsonObject {
                    for (key in listOf("id", "state", "created", "patient_id", "category_id", "call_state")) put(key, conversation[key]!!)
                    put("created_by_id", call.me.id); put("metadata", "{}")
                })
            })
            conversation.json()
        }
        s.route("GET", "/conversations/{id}") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            buildJsonObject { put("conversation", conversation.json()); put("profiles", JsonArray(st.staffIn(conversation))) }
        }
        s.route("GET", "/conversations/{id}/messages") { call ->
            buildJsonObject { put("messages", st.conversation(call.me, call.params["id"]!!)["messages"]!!) }
        }
        s.route("POST", "/conversations/{id}/messages") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            st.addMessage(call.me, conversation, call.form["type"] ?: "chat", buildJsonObject { put("text", call.form["text"].orEmpty()) }).json()
        }
        s.route("POST", "/v2/conversations/{id}/messages") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            val key = call.form["upload_key"] ?: throw invalid("error.validation.upload_key", "The message names no upload")
            st.addMessage(call.me, conversation, call.form["type"] ?: "image",
                buildJsonObject { put("key", key); put("aspect_ratio", call.form["aspect_ratio"]?.toFloatOrNull() ?: 1f) }).json()
        }
        s.route("POST", "/v2/conversations/{id}/upload") { call ->
            st.conversation(call.me, call.params["id"]!!)
            val key = "upload-${st.nextId()}"
            st.uploads[key] = (call.form["mime_type"] ?: "application/octet-stream") to ByteArray(0)
            val url = st.baseUrl() + "uploads/$key"
            buildJsonObject { put("url", url); put("key", key); put("download_url", url) }
        }
        s.route("PUT", "/uploads/{key}", auth = false) { call ->
            val key = call.params["key"]!!
            val type = st.uploads[key]?.first ?: throw ApiError(404, "No such upload", "error.not_found")
            st.uploads[key] = type to call.bytes
        }
        s.route("GET", "/uploads/{key}", auth = false) { call ->
            val (type, bytes) = st.uploads[call.params["key"]] ?: throw ApiError(404, "No such upload", "error.not_found")
            Raw(bytes, type)
        }
        s.route("GET", "/conversations/{id}/attachment/{key}") { call ->
            st.conversation(call.me, call.params["id"]!!)
            if (call.params["key"] !in st.uploads) throw ApiError(404, "No such attachment", "error.not_found")
            buildJsonObject { put("url", st.baseUrl() + "uploads/" + call.params["key"]) }
        }
        s.route("POST", "/conversations/{id}/messages/{message}/seen") { call ->
            st.conversation(call.me, call.params["id"]!!)["last_seen_message_id"] = JsonPrimitive(call.params["message"]!!.toInt())
        }
        s.route("GET", "/conversations/{id}/postpone_times") { call ->
            st.conversation(call.me, call.params["id"]!!)
            val hour = ZonedDateTime.now().plusHours(1).withMinute(0).withSecond(0).withNano(0)
            buildJsonObject { put("postpone_times", JsonArray((0L..3L).map { js(hour.plusHours(it).toOffsetDateTime().toString()) })); put("show_asap", true) }
        }
        s.route("POST", "/conversations/{id}/postpone") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            val queue = conversation["queue_info"]!!.jsonObject.toMutableMap()
            queue["postponed_until"] = call.form["postponed_until"]?.let { js(ZonedDateTime.parse(it).toOffsetDateTime().toString()) } ?: JsonNull
            conversation["queue_info"] = JsonObject(queue)
            st.notify(call.me, buildJsonObject { put("event", "conversation.queue"); put("conversation_id", call.params["id"]); put("data", JsonObject(queue)) })
        }
        for (end in listOf("cancel", "abandon")) s.route("POST", "/conversations/{id}/$end") { call ->
            st.setState(call.me, st.conversation(call.me, call.params["id"]!!), "closed")
        }
        s.route("POST", "/conversations/{id}/platform") { call -> st.conversation(call.me, call.params["id"]!!)["platform"] = call.json }
        val replies = mapOf("address" to "address.reply", "choice" to "choice.reply", "upload" to "upload.reply", "text" to "textbox.reply",
            "multiple_choice" to "multiplechoice.reply", "profile" to "profilechoice.reply", "booking" to "booking.reply",
            "prescription" to "prescription.reply", "undo" to "undo")
        s.route("POST", "/conversations/{id}/bot/{kind}") { call ->
            val type = replies[call.params["kind"]] ?: throw ApiError(404, "No such reply", "error.not_found")
            val body = call.json
            // An address needs its street, zip code and city: an empty one is refused with the form field's code.
            if (type == "address.reply") listOf(Triple("address", "address", "street address"), Triple("zip", "zip_code", "zip code"), Triple("city", "city", "city"))
                .firstOrNull { text(body, it.first).isNullOrBlank() }?.let { throw invalid("error.validation.${it.second}", "Enter the ${it.third}") }
            // The stored reply holds what the app's reply data reads: the request less its widget level.
            val data = when (type) {
                "booking.reply" -> buildJsonObject { put("booking_id", body["booking_id"]!!) }
                "undo" -> buildJsonObject { put("undone_messages", JsonArray(listOf(body["message_id"]!!))) }
                // An address without a region takes the account's (the app's address data needs one); the
                // account keeps the address, as its later GET gives it.
                "address.reply" -> JsonObject(body - "widget_level" + ("region" to (body["region"]?.takeIf { it != JsonNull } ?: call.me.fields["region"] ?: js("se")))).also { a ->
                    for (key in listOf("address", "care_of", "zip", "city", "region")) call.me.fields[key] = a[key] ?: JsonNull
                    updated(st, call.me)
                }
                else -> JsonObject(body.mapValues { (_, v) -> if (v is JsonObject) JsonObject(v - "widget_level") else v } - "widget_level")
            }
            st.addMessage(call.me, st.conversation(call.me, call.params["id"]!!), type, data).json()
        }
        s.route("GET", "/medicines/suggestions") { st.reference("medicines") }
        s.route("POST", "/conversations/{id}/rating") { call ->
            st.conversation(call.me, call.params["id"]!!)
            call.me.ratings += call.form + ("conversation" to call.params["id"]!!)
        }
        s.route("POST", "/ratings/{id}/comment") { call ->
            call.me.ratings.lastOrNull { it["conversation"] == call.params["id"] && it["rating"] == call.form["rating"] }
                ?.let { call.me.ratings[call.me.ratings.indexOf(it)] = it + ("comment" to call.form["comment"].orEmpty()) }
                ?: throw ApiError(404, "No such rating", "error.not_found")
        }
        // The video call is a placeholder: no media session; the call's state is stored on the
        // conversation and each change goes out on the socket, as by the conversation's known staff member.
        fun callState(call: Call, state: String, reason: String, conversation: Entity = st.conversation(call.me, call.params["id"]!!)) {
            conversation["call_state"] = JsonPrimitive(state)
            val staff = (st.staffIn(conversation).firstOrNull() ?: st.objects("staff").first())["id"]!!.jsonPrimitive.content
            st.addMessage(call.me, conversation, "call", buildJsonObject { put("call_state", state); put("reason", reason); put("session_id", "call-${conversation["id"]!!.jsonPrimitive.content}"); put("assigned_staff_id", staff) }, by = staff)
        }
        s.route("POST", "/conversations/{id}/call") { call -> callState(call, "outgoing", "") }
        s.route("POST", "/conversations/{id}/call/end") { call ->
            if (st.conversation(call.me, call.params["id"]!!)["call_state"]!!.jsonPrimitive.content == "inactive") throw ApiError(409, "No call", "error.call.inactive")
            callState(call, "inactive", call.form["reason"] ?: "hangup")
        }
        s.route("GET", "/conversations/{id}/call") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            val last = conversation["messages"]!!.jsonArray.lastOrNull { text(it.jsonObject, "type") == "call" }?.jsonObject
                ?: throw ApiError(404, "No call", "error.not_found")
            JsonObject(last - "type" + ("conversation_id" to conversation["id"]!!) + ("data" to kotlinx.serialization.json.Json.parseToJsonElement(text(last, "data")!!)))
        }
        // The video session is a placeholder for the stored call: no video server stands behind it.
        s.route("GET", "/conversations/{id}/call/session") { call ->
            val conversation = st.conversation(call.me, call.params["id"]!!)
            if (conversation["call_state"]!!.jsonPrimitive.content == "inactive") throw ApiError(404, "No call", "error.call.inactive")
            buildJsonObject { put("session_id", "call-${conversation["id"]!!.jsonPrimitive.content}"); put("token", "stand-in-token-${st.nextId()}"); put("api_key", "stand-in") }
        }
        // With no clinician, the patient's answer is what takes up a ringing call: it turns active.
        s.route("POST", "/calls/{session}/handled") { call ->
            val conversation = call.me.conversations.values.firstOrNull { "call-${text(it.json(), "id")}" == call.params["session"] && text(it.json(), "call_state") in listOf("outgoing", "incoming") }
                ?: throw ApiError(404, "No call to answer", "error.not_found")
            callState(call, "active", "answered", conversation)
        }
    }

    /** Reference data that no call writes, and the remote resources. */
    private fun reference(s: BackendServer, st: BackendState) {
        s.route("GET", "/version/min/android", auth = false) { buildJsonObject { put("build_number", st.reference("versions").jsonObject["android"]!!) } }
        s.route("GET", "/version/min/sdk/android", auth = false) { buildJsonObject { put("build_number", st.reference("versions").jsonObject["sdk_android"]!!) } }
        s.route("GET", "/downtime.json", auth = false) { buildJsonObject { put("events", st.reference("downtime")) } }
        s.route("GET", "/business_hours", auth = false) { st.reference("business_hours") }
        // A category's image named relative to the stand-in is served by it: a plain solid square.
        s.route("GET", "/v2/categories") {
            JsonArray(st.objects("categories").map { c -> text(c, "image_url")?.let { JsonObject(c + ("image_url" to js(st.baseUrl() + it))) } ?: c })
        }
        s.route("GET", "/images/{name}", auth = false) { call ->
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(call.params["name"].hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
            Raw(java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }
        s.route("GET", "/v1/session") { st.reference("session") }
        // The pharmacy page's address (doktor.pharmacy.url, by default this root): the partner pharmacy's site can't be had.
        s.route("GET", "/", auth = false) {
            Raw("<!DOCTYPE html>\n<html><body><h1>Pharmacy</h1><p>This page stands in for the partner pharmacy's site.</p></body></html>\n".toByteArray(), "text/html; charset=utf-8")
        }
        fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        fun resources() = st.reference("resources").jsonObject
        s.route("GET", "/manifest.json", auth = false) {
            val entries = resources().mapValues { (key, value) ->
                val bytes = text(value.jsonObject, "text")!!.toByteArray()
                buildJsonObject { put("name", text(value.jsonObject, "name")); put("url", st.baseUrl() + "files/" + key); put("filename", key); put("sha1", sha1(bytes)); put("size", bytes.size) }
            }
            buildJsonObject { put("resources", JsonObject(entries)); put("sha1", sha1(entries.toString().toByteArray())) }
        }
        s.route("GET", "/files/{a}/{b}/{c}", auth = false) { call ->
            val key = listOf(call.params["a"], call.params["b"], call.params["c"]).joinToString("/")
            Raw(text(resources()[key]?.jsonObject ?: throw ApiError(404, "No such file", "error.not_found"), "text")!!.toByteArray(), "application/octet-stream")
        }
    }

    /** Listing at a clinic, clinics, the listing form. */
    private fun listing(s: BackendServer, st: BackendState) {
        fun patients(account: Account) = listOf(account.id to "adult") + account.profiles.filter { text(it.json(), "type") == "child" }.map { text(it.json(), "id")!! to "child" }
        fun status(account: Account, patient: String) = account.listings[patient]
        s.route("GET", "/v1/listing") { call ->
            val me = call.me
            buildJsonObject {
                put("patients", JsonArray(patients(me).map { (id, type) ->
                    val listing = status(me, id)
                    val listed = listing?.get("listingStatus")?.jsonPrimitive?.content == "confirmed"
                    buildJsonObject {
                        put("patientId", id); put("patientType", type)
                        listing?.get("listingStatus")?.let { put("listingStatus", it) }
                        put("clinics", if (listed) JsonArray(emptyList()) else st.reference("listing_clinics"))
                        put("askToList", !listed); put("listingPossible", !listed)
                    }
                }))
            }
        }
        s.route("GET", "/v1/listing/clinic") { call ->
            val me = call.me
            fun listing(id: String) = buildJsonObject {
                val listing = status(me, id)
                put("patientId", id)
                listing?.get("updatedAt")?.let { put("updatedAt", it) }
                put("isListed", listing?.get("listingStatus")?.jsonPrimitive?.content == "confirmed")
                listing?.get("clinicId")?.let { put("clinicId", it) }
            }
            val all = patients(me)
            buildJsonObject { put("clientListing", listing(me.id)); put("profileListings", JsonArray(all.drop(1).map { listing(it.first) })) }
        }
        fun setListing(account: Account, patients: List<String>, clinic: String, status: String) = patients.forEach {
            account.listings[it] = linkedMapOf("listingStatus" to js(status), "clinicId" to js(clinic), "updatedAt" to js(now()))
        }
        fun ids(element: kotlinx.serialization.json.JsonElement?) = element?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        s.route("POST", "/v1/listing/initiate") { call ->
            val body = call.json
            val clinic = st.objects("listing_clinics").firstOrNull { text(it, "id") == text(body, "clinicId") } ?: throw invalid("error.validation.clinic", "No such clinic")
            val session = "listing-${st.nextId()}"
            st.listingSessions[session] = linkedMapOf("account" to js(call.me.id), "patientIds" to body["patientIds"]!!, "clinicId" to body["clinicId"]!!)
            setListing(call.me, ids(body["patientIds"]), text(body, "clinicId")!!, "initiated")
            setListing(call.me, ids(body["postponePatientIds"]), text(body, "clinicId")!!, "postponed")
            buildJsonObject {
                put("signType", clinic["signType"]!!); put("signMode", body["mode"] ?: JsonNull)
                put("signUrl", text(clinic, "signUrl") ?: "bankid:///?autostarttoken=$session&redirect=null")
                put("bankIdSessionId", session); put("listing1177PostData", JsonNull)
            }
        }
        s.route("POST", "/v1/listing/postpone") { call -> setListing(call.me, ids(call.json["patientIds"]), text(call.json, "clinicId")!!, "postponed") }
        s.route("POST", "/v1/listing/sign") { call -> setListing(call.me, listOf(text(call.json, "patientId")!!), text(call.json, "clinicId")!!, "confirmed") }
        s.route("POST", "/v2/listing/sign") { call ->
            setListing(call.me, ids(call.json["patientIds"]), text(call.json, "clinicId")!!, "confirmed")
            buildJsonObject { put("status", "confirmed"); put("errors", JsonNull) }
        }
        s.route("GET", "/v1/listing/category/{id}") { call ->
            val wall = st.reference("listing_wall_categories").jsonArray.any { it.jsonPrimitive.content == call.params["id"] }
            buildJsonObject { put("listingWall", wall); put("customerMetadata", JsonNull) }
        }
        s.route("GET", "/v1/listing/1177/listening") { st.reference("listening") }
        s.route("POST", "/v1/listing/form") { call ->
            val clinic = st.objects("listing_clinics").firstOrNull { text(it, "id") == text(call.json, "clinicId") } ?: throw invalid("error.validation.clinic", "No such clinic")
            Raw(pdf("Listing form: ${text(clinic, "name")}, patients ${ids(call.json["patientIds"]).joinToString()}"), "application/pdf")
        }
        // Signing a listing session: the BankID placeholder signs it at once; a second confirm is refused.
        s.route("POST", "/v1/listing/{session}") { call ->
            val session = st.listingSessions.remove(call.params["session"]) ?: throw ApiError(404, "No such listing session", "error.not_found")
            setListing(call.me, ids(session["patientIds"]), session["clinicId"]!!.jsonPrimitive.content, "confirmed")
        }
        s.route("GET", "/v1/clinic/static-clinics") { call ->
            val clinics = st.objects("clinics").filter { c ->
                (call.query("clinicId")?.let { it == text(c, "clinicId") } ?: true) && (call.query("regionCode")?.let { it == text(c, "regionCode") } ?: true)
            }
            buildJsonObject { put("clinics", JsonArray(clinics)) }
        }
    }

    /** A one-page PDF holding [line]. */
    private fun pdf(line: String): ByteArray {
        val stream = "BT /F1 12 Tf 40 780 Td (${line.replace(Regex("[()\\\\]"), "")}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray()
    }

    /** Bookings from free slots, urgent-care appointments, vaccinations. */
    private fun care(s: BackendServer, st: BackendState) {
        val zone = ZoneId.systemDefault()
        fun slots(): List<JsonObject> = st.objects("slots").map {
            val start = LocalDate.now(zone).plusDays(it["day"]!!.jsonPrimitive.content.toLong()).atTime(LocalTime.parse(text(it, "time"))).atZone(zone)
            buildJsonObject {
                put("start", start.toOffsetDateTime().toString()); put("end", start.plusMinutes(it["minutes"]!!.jsonPrimitive.content.toLong()).toOffsetDateTime().toString())
                put("kind_id", it["kind_id"] ?: JsonNull); put("clinic_id", it["clinic_id"] ?: JsonNull)
            }
        }
        fun booked(): Set<String> = st.accounts.values.flatMap { a -> a.bookings.values.filter { text(it.json(), "status") == "booked" }.map { text(it.json(), "start")!! } }.toSet()
        s.route("GET", "/calendar/slots/availability") { call ->
            val kind = call.query("filter")?.let { Regex("\"kind_id\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
            val from = call.query("start")?.let { LocalDate.parse(it.take(10)) } ?: LocalDate.now(zone)
            fun day(slot: JsonObject) = ZonedDateTime.parse(text(slot, "start")).toLocalDate()
            val free = slots().filter { (kind == null || text(it, "kind_id") == kind) && text(it, "start")!! !in booked() && !day(it).isBefore(from) }
            // One week of free times a page; next_start is the day of the first free time after it.
            val (page, later) = free.partition { day(it).isBefore(from.plusDays(7)) }
            buildJsonObject { put("slots", JsonArray(page.map { JsonObject(it - "kind_id" - "clinic_id") })); put("next_start", later.map(::day).minOrNull()?.toString()) }
        }
        s.route("GET", "/calendar/bookings") { call -> buildJsonObject { put("bookings", call.me.bookings.values.toList().json()) } }
        fun slot(start: String) = slots().firstOrNull { ZonedDateTime.parse(text(it, "start")).isEqual(ZonedDateTime.parse(start)) && start !in booked() && text(it, "start") !in booked() }
            ?: throw ApiError(409, "The slot is taken or gone", "error.booking.slot_unavailable")
        fun event(account: Account, name: String, booking: Entity) = st.notify(account, buildJsonObject { put("event", name); put("booking", booking.json()) })
        s.route("POST", "/calendar/bookings/{id}/from-slot") { call ->
            val body = call.json
            val conversation = st.conversation(call.me, text(body, "conversation_id")!!)
            val slot = slot(text(body, "start")!!)
            val booking: Entity = linkedMapOf(
                "id" to js(call.params["id"]), "staff_id" to (body["staff_id"] ?: JsonNull), "conversation_id" to conversation["id"]!!,
                "status" to js("booked"), "start" to slot["start"]!!, "end" to slot["end"]!!, "filter" to js(text(body, "filter").orEmpty()),
                "clinic_id" to slot["clinic_id"]!!, "is_editable_to" to slot["start"]!!,
            )
            call.me.bookings[call.params["id"]!!] = booking
            event(call.me, "booking.create", booking)
            booking.json()
        }
        s.route("PUT", "/calendar/bookings/{id}/from-slot") { call ->
            val booking = call.me.bookings[call.params["id"]] ?: throw ApiError(404, "No such booking", "error.not_found")
            val slot = slot(text(call.json, "start")!!)
            booking["prev_start"] = booking["start"]!!; booking["prev_end"] = booking["end"]!!
            booking["start"] = slot["start"]!!; booking["end"] = slot["end"]!!; booking["is_editable_to"] = slot["start"]!!
            call.json["staff_id"]?.let { booking["staff_id"] = it }
            event(call.me, "booking.reschedule", booking)
            booking.json()
        }
        s.route("POST", "/calendar/bookings/{id}/cancellation") { call ->
            val booking = call.me.bookings[call.params["id"]] ?: throw ApiError(404, "No such booking", "error.not_found")
            booking["status"] = js("cancelled")
            event(call.me, "booking.cancel", booking)
            booking.json()
        }
        s.route("GET", "/v1/appointments") { call -> st.reference("appointments").jsonObject[call.query("type") ?: ""] ?: JsonArray(emptyList()) }

        // Vaccinations: the reference vaccines, each account's recorded doses.
        fun vaccines() = st.objects("vaccine_categories").flatMap { c -> c["vaccines"]!!.jsonArray.map { it.jsonObject } }
        fun vaccine(id: String?) = vaccines().firstOrNull { text(it, "id") == id } ?: throw invalid("error.validation.vaccine", "No such vaccine")
        fun vaccineJson(v: JsonObject) = buildJsonObject {
            put("id", v["id"]!!); put("displayName", v["name"]!!); put("preventsDisease", v["preventsDisease"]!!)
            put("doses", buildJsonArray { (1..v["doses"]!!.jsonPrimitive.int).forEach { n -> add(buildJsonObject { put("type", "unnamed.VaccineDose.Numbered"); put("number", n) }) } })
            put("isFeatureSupportingDeletion", true)
        }
        // The holder's doses are stored without a profile.
        fun doses(account: Account, profile: String?) = account.vaccinations.values.filter { text(it.json(), "profileId") == profile?.takeIf { p -> p != account.id } }
        s.route("GET", "/v1/vaccinations/summary") { call ->
            val mine = doses(call.me, call.query("profile_id"))
            fun summary(v: JsonObject): JsonObject {
                val given = mine.filter { text(it.json(), "vaccineId") == text(v, "id") }
                val taken = given.size
                val total = v["doses"]!!.jsonPrimitive.int
                return buildJsonObject {
                    put("id", v["id"]!!); put("name", v["name"]!!); put("status", if (taken >= total) "completed" else if (taken > 0) "pending" else "no_dose")
                    put("readMoreLink", v["readMoreLink"]!!); put("availableStandardDoses", JsonArray((1..total).map { js(it) }))
                    put("patientsHighestDoseNumber", taken); put("patientsAvailableDoseNumber", minOf(taken + 1, total))
                    // The next dose is due the vaccine's interval after the latest one taken.
                    if (taken in 1 until total) put("upcomingDoseDate", given
                        .maxOf { ZonedDateTime.parse(text(it.json(), "date")).toLocalDate().toEpochDay() }.let { LocalDate.ofEpochDay(it + v["doseIntervalDays"]!!.jsonPrimitive.content.toLong()) }.toString())
                }
            }
            buildJsonObject {
                put("categories", JsonArray(st.objects("vaccine_categories").map { c ->
                    buildJsonObject { put("id", c["id"]!!); put("name", c["name"]!!); put("vaccines", JsonArray(c["vaccines"]!!.jsonArray.map { summary(it.jsonObject) })) }
                }))
                put("upcomingDoses", JsonArray(vaccines().mapNotNull { v ->
                    val taken = mine.count { text(it.json(), "vaccineId") == text(v, "id") }
                    if (taken == 0 || taken >= v["doses"]!!.jsonPrimitive.int) null
                    else buildJsonObject { put("vaccineId", v["id"]!!); put("vaccineName", v["name"]!!); put("takenDoses", taken); put("totalDoses", v["doses"]!!) }
                }))
            }
        }
        s.route("GET", "/v1/vaccinations") { call ->
            val list = doses(call.me, call.query("profile_id")).filter { call.query("vaccine_id") == null || text(it.json(), "vaccineId") == call.query("vaccine_id") }
            buildJsonObject { put("vaccinations", JsonArray(list.map { JsonObject(it - "doseNumber") })) }
        }
        fun store(call: Call, id: String): JsonObject {
            val body = call.json
            val v = vaccine(text(body, "vaccineId"))
            val profile = text(body, "personalNumber")?.let { patient(call.me, it) }?.takeIf { it != call.me.id }
            if (text(body, "date") == null) throw invalid("error.validation.date", "Enter the date of the dose")
            val dose: Entity = linkedMapOf("id" to js(id), "vaccineId" to v["id"]!!, "profileId" to js(profile), "date" to body["date"]!!,
                "clinicName" to (body["clinicName"] ?: JsonNull), "vaccine" to vaccineJson(v), "doseNumber" to (body["doseNumber"] ?: JsonNull))
            call.me.vaccinations[id] = dose
            return JsonObject(dose - "doseNumber")
        }
        s.route("POST", "/v1/vaccinations") { call -> store(call, "vaccination-${st.nextId()}") }
        s.route("PUT", "/v1/vaccinations/{id}") { call ->
            if (call.params["id"] !in call.me.vaccinations) throw ApiError(404, "No such vaccination", "error.not_found")
            store(call, call.params["id"]!!)
        }
        s.route("DELETE", "/v1/vaccinations/{id}") { call ->
            call.me.vaccinations.remove(call.params["id"]) ?: throw ApiError(404, "No such vaccination", "error.not_found")
        }
    }
}
