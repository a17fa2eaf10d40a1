package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The consent a clinic asks of a patient: the default one, or the one given with a listing.
 */
@Serializable
enum class ConsentType {
    @SerialName("default")
    Default,

    @SerialName("listing")
    Listing,
}
