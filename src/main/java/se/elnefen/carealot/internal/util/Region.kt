package se.elnefen.carealot.internal.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The eight regions an account or address can belong to; code is the region code the backend
 * sends and its serial name (the same codes, in the same order, as se.elnefen.util.Region).
 */
@Serializable
enum class Region(val code: String) {
    @SerialName("be") REGION_1("be"),
    @SerialName("br") REGION_2("br"),
    @SerialName("dk") REGION_3("dk"),
    @SerialName("de") REGION_4("de"),
    @SerialName("no") REGION_5("no"),
    @SerialName("se") REGION_6("se"),
    @SerialName("za") REGION_7("za"),
    @SerialName("nl") REGION_8("nl");

    val value: String
        get() = code

    companion object
}
