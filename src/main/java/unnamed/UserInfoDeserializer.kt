package unnamed

class UserInfoDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<String, UserInfo> {
    override fun deserialize(model: String): UserInfo? = try {
        // An IllegalStateException from a non-object JSON is rewrapped so the outer catch handles
        // it.
        try {
            val jsonObject: JsonObjectNode = JsonParsing.parseString(model).asObject()
            UserInfo.fromJsonObject(jsonObject)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type UserInfo", e)
        }
    } catch (e: JsonParseException) {
        // A parse failure is logged and yields null instead of throwing.
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            LogMessageBuilder(2, model),
            e
        )
        null
    }
}
