/*
 * Describes one clinic for serialization. The JSON keys name, header, subheader and sellingPoints
 * map onto differently named properties. signMode is read through SignModeSerializer, so an
 * unreadable value becomes Plain instead of failing the whole object.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, clinicName, address, signType and header have no default, so decoded input must supply them;
 * the other properties may be left out.
 */
@Serializable
data class ClinicData(
    val id: String,
    @SerialName("name")
    val clinicName: String,
    val address: String,

    val clinicInformation: List<ClinicInfo> = emptyList(),

    val signType: SignType,
    @Serializable(with = SignModeSerializer::class)
    val signMode: SignMode = SignMode.Plain,
    @SerialName("header")
    val header: String,
    @SerialName("subheader")
    val subHeader: String?,
    @SerialName("sellingPoints")
    val uniqueSellingPoints: UniqueSellingPoints? = null,
    val listingRegulations: ListingRegulations? = null,
    val signUrl: String? = null,
) {
    // Empty header; no sub header, listing regulations or sign URL.
    constructor(
        id: String,
        name: String,
        address: String,
        clinicInformation: List<ClinicInfo>,
        signType: SignType,
        signMode: SignMode,
        uniqueSellingPoints: UniqueSellingPoints?,
    ): this(
        id = id,
        clinicName = name,
        address = address,
        clinicInformation = clinicInformation,
        signType = signType,
        signMode = signMode,
        header = "",
        subHeader = null,
        uniqueSellingPoints = uniqueSellingPoints,
    )
}
