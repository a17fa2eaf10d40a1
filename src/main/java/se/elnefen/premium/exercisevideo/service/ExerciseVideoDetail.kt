/*
 * Holds one exercise video's identifier, title, description and video address as an immutable,
 * serializable record.
 */
package se.elnefen.premium.exercisevideo.service

import kotlinx.serialization.Serializable

@Serializable
data class ExerciseVideoDetail(
    val id: String,
    val title: String,
    val description: String,
    val videoUrl: String,
) {
    /**
     * Lets callers build an instance with no arguments; every field then takes the fixed values
     * below, so any two such instances are equal.
     */
    constructor() : this(
        id = "video_id_11",
        title = "Introfilm",
        description = "Short description of the exercise, what it includes, what is the goal etc." +
            " Lorem ipsum dolor sit amet. hort description of the exercise, what it includes," +
            " what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise," +
            " what it includes, what is the goal etc. Lorem ipsum dolor sit amet.",
        videoUrl = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/" +
            "ElephantsDream.mp4",
    )
}
