/*
 * Serializable record of one exercise video; the thumbnail Uri needs a contextual serializer
 * registered in the serialization configuration, or encoding and decoding throw.
 */
package se.elnefen.premium.exercisevideo.service

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseVideo(
    val id: String,
    val title: String,
    val description: String,
    val thumbnailUrl: @Contextual Uri,
    val duration: Long,
) {
    /**
     * Fixes title to "Introfilm" and duration to 654, and takes thumbnailUrl first, unlike the
     * primary constructor.
     */
    constructor(
        thumbnailUrl: Uri,
        id: String,
        description: String,
    ) : this(
        id = id,
        title = "Introfilm",
        description = description,
        thumbnailUrl = thumbnailUrl,
        duration = 654L
    )
}
