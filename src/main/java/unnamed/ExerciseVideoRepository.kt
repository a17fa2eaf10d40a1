/*
 * Serves exercise video content held in memory: a fixed list of six categories and one detail
 * object are built when the repository is constructed, and two suspend methods hand them back.
 * Each method suspends for 500 ms with delay and then wraps its object in Result2.Success, so it
 * must be called from a coroutine and each call takes at least that long. The categories hold
 * fifteen videos in total, five in category "1" and two in each of the other five. Nothing changes
 * after construction, so calls may come in any order and concurrent callers all get the same
 * objects.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.delay
import se.elnefen.premium.exercisevideo.service.ExerciseCategories
import se.elnefen.premium.exercisevideo.service.ExerciseVideo
import se.elnefen.premium.exercisevideo.service.ExerciseVideoCategory
import se.elnefen.premium.exercisevideo.service.ExerciseVideoDetail

/**
 * Both content fields are private vals assigned once during construction, so the content stays the
 * same for the life of an instance, and getting different data means creating a new repository.
 * Construction calls the Android Uri.parse 21 times: once per category icon and once per video,
 * which is 6 calls for category "1" and 3 for each of the other five. Creating an instance
 * therefore needs the Android framework classes to be available.
 */
class ExerciseVideoRepository(
    private val api: ExerciseApi
) {
    /**
     * Six categories with ids "1" to "6", kept in the order declared here. Each has a programVideos list
     * and a trainVideos list. Category "1" has four videos and the rest have one each, while every
     * category has exactly one extra video. All Uri values are parsed once, when the repository is
     * constructed.
     */
    private val categories = ExerciseCategories(
        categories = listOf(
            ExerciseVideoCategory(
                id = "1",
                name = "Uppvärming",
                iconUrl = Uri.parse("https://static.example/active/video_warm_up.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_11",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    ),
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_12",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    ),
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_13",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    ),
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_14",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_15",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            ),
            ExerciseVideoCategory(
                id = "2",
                name = "Basprogram",
                iconUrl = Uri.parse("https://static.example/active/video_pain.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_2",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_25",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            ),
            ExerciseVideoCategory(
                id = "3",
                name = "Komma vidare",
                iconUrl = Uri.parse("https://static.example/active/video_muscle.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_6",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_35",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            ),
            ExerciseVideoCategory(
                id = "4",
                name = "Skivstångpasset",
                iconUrl = Uri.parse("https://static.example/active/video_physiotherapist.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_4",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_45",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            ),
            ExerciseVideoCategory(
                id = "5",
                name = "Ryggproblematik",
                iconUrl = Uri.parse("https://static.example/active/video_shoulders.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_5",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_55",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            ),
            ExerciseVideoCategory(
                id = "6",
                name = "Nedvarning",
                iconUrl = Uri.parse("https://static.example/active/video_warm_down.png"),
                programVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_6",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                ),
                trainVideos = listOf(
                    ExerciseVideo(
                        Uri.parse("https://static.example/symptom/dietitian.png"),
                        "video_id_65",
                        "Short description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet. hort description of the exercise, what it includes, what is the goal etc. Lorem ipsum dolor sit amet."
                    )
                )
            )
        )
    )

    /**
     * Built with the no-argument constructor, so its content is whatever ExerciseVideoDetail's
     * defaults supply. It is created once, never replaced, and not tied to any category or video
     * id in the list above.
     */
    private val detail = ExerciseVideoDetail()

    /**
     * Takes no video id, so every call returns the same detail object whichever video the caller
     * is showing. For example, two calls made one after another finish after at least 1000 ms in
     * total, and both yield Success wrapping that one instance.
     */
    suspend fun getVideoDetail(): Result2<ExerciseVideoDetail> {
        // delay suspends the coroutine rather than blocking the thread. If the calling coroutine
        // is cancelled during the wait, delay throws CancellationException and no result is
        // returned.
        delay(500)
        // This method only ever builds Result2.Success, so a caller's failure branch is never
        // reached through it.
        return Result2.Success(detail)
    }

    /**
     * Returns the whole category tree in one object. For example, a call started at time 0 resumes
     * no earlier than 500 ms later with Success holding six categories and fifteen videos.
     */
    suspend fun getExercisesVideos(): Result2<ExerciseCategories> {
        // Concurrent callers each wait their own 500 ms, and the waits overlap rather than queue,
        // since nothing here locks or counts calls. Ten simultaneous calls therefore all resume
        // after about 500 ms, not 5000.
        delay(500)
        // The same categories instance goes to every caller, so callers share one object rather
        // than receiving separate copies.
        return Result2.Success(categories)
    }
}
