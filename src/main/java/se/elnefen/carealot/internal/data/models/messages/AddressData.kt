package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.util.Region

/**
 * Address data, such as street, care of, zip code and city.
 */
@Serializable
data class AddressData(
    /**
     * This id ties the server side address information to the response of the address question.
     */
    @SerialName("parent_id")
    val parentId: Int,
    /**
     * The address string with street (+ street number).
     */
    val address: String,
    /**
     * Care of information
     */
    @SerialName("care_of")
    val careOf: String? = null,
    /**
     * Zip code
     */
    val zip: String,
    /**
     * City name
     */
    val city: String,
    /**
     * Server provided region information.
     */
    val region: Region,
)
