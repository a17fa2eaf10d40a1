/*
 * Marks where data came from, serialized as the strings csv or api.
 */
package se.elnefen.vaccine.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataSource {
    @SerialName("csv")
    csv,
    @SerialName("api")
    api;
}
