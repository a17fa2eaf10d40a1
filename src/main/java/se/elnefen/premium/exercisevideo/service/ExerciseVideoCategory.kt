/*
 * Serializable exercise category that holds names, short and long descriptions, an icon Uri and
 * two separate lists of ExerciseVideo, program videos and train videos. Encoding or decoding needs
 * a contextual Uri serializer both for iconUrl and for every nested thumbnailUrl.
 */
package se.elnefen.premium.exercisevideo.service

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseVideoCategory(
    val id: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String,
    // Serialized under the key "iconRes".
    @SerialName("iconRes")
    val iconUrl: @Contextual Uri,
    val programVideos: List<ExerciseVideo>,
    val trainVideos: List<ExerciseVideo>,
) {
    /**
     * Supplies fixed short and long descriptions and passes every other field through unchanged.
     */
    constructor(
        id: String,
        name: String,
        iconUrl: Uri,
        programVideos: List<ExerciseVideo>,
        trainVideos: List<ExerciseVideo>,
    ) : this(
        id = id,
        name = name,
        shortDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        longDescription = "This is a space for the workout description and the details about this specific level. The main goal of this programs and to whom it is tailored.",
        iconUrl = iconUrl,
        programVideos = programVideos,
        trainVideos = trainVideos
    )
}
