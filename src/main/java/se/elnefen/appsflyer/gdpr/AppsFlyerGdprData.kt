/*
 * Serializable payload that pairs an AppsFlyer ID with an optional user ID and a device name.
 */
package se.elnefen.appsflyer.gdpr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppsFlyerGdprData(
    @SerialName("appsflyer_id") val appsFlyerId: String,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("device") val device: String = "android"
)
