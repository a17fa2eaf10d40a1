package unnamed

/** Takes one log event; SdkLogger writes it, ReflectUtils discards it. */
interface Logger5 {
    fun log(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: HashSet<String>,
        timestamp: Long?
    )
}
