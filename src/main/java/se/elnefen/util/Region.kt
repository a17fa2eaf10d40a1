package se.elnefen.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Region {
    @SerialName("be")
    be,
    @SerialName("br")
    br,
    @SerialName("dk")
    dk,
    @SerialName("de")
    de,
    @SerialName("no")
    no,
    @SerialName("se")
    se,
    @SerialName("za")
    za,
    @SerialName("nl")
    nl;

    /**
     * The region's code, as it is serialized.
     */
    val code: String get() = name

    companion object {
        /**
         * The region with the given code, or null for an unknown or missing code.
         */
        fun fromCode(code: String?): Region? = entries.firstOrNull { it.code == code }
    }
}
