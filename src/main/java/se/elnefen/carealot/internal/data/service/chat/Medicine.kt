package se.elnefen.carealot.internal.data.service.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A medicine as offered in a prescription suggestion or picked in a prescription reply.
 */
@Serializable
@Parcelize
data class Medicine(
    @SerialName("npl_id") val id: String,
    val name: String,
    val strength: String? = null,
    val form: String,
    @SerialName("atc_code") val atcCode: String? = null,
    val tags: List<String>? = null,
    val icon: String? = null
) : Parcelable
