package se.elnefen.carealot.internal.util

/**
 * The eight regions an account or address can belong to; code is the region code the backend
 * sends (the same codes, in the same order, as se.elnefen.util.Region).
 */
enum class Region(val code: String) {
    REGION_1("be"),
    REGION_2("br"),
    REGION_3("dk"),
    REGION_4("de"),
    REGION_5("no"),
    REGION_6("se"),
    REGION_7("za"),
    REGION_8("nl");

    val value: String
        get() = code

    companion object
}
