/*
 * Serializable bundle of an intro video URL, a title, a description and the exercise video
 * categories; the secondary constructor lets callers pass only the categories.
 */
package se.elnefen.premium.exercisevideo.service

import kotlinx.serialization.Serializable

@Serializable
data class ExerciseCategories(
    val introVideoUrl: String,
    val title: String,
    val description: String,
    val categories: List<ExerciseVideoCategory>,
) {
    /**
     * Fills introVideoUrl, title and description with fixed strings, so every instance built this
     * way differs from another only in its category list.
     */
    constructor(
        categories: List<ExerciseVideoCategory>
    ) : this(
        introVideoUrl = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ElephantsDream.mp4",
        title = "PT Alex Example",
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        categories = categories
    )
}
