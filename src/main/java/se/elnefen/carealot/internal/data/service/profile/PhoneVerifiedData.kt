/*
 * Holds an optional verification Instant and phone string, nested in DataDTO under the
 * phone_verified key.
 */
package se.elnefen.carealot.internal.data.service.profile

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerifiedData(
    @SerialName("date")
    @Contextual
    val date: Instant? = null,
    @SerialName("phone")
    val phone: String? = null
)
