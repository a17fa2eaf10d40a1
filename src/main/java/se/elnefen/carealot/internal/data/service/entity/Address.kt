/*
 * Serializable postal address whose optional regionCode is read from and written to the JSON key
 * "region".
 */
package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class Address(
    val address: String,
    val careOf: String? = null,
    val zip: String,
    val city: String,
    @SerialName("region")
    val regionCode: String? = null,
)
