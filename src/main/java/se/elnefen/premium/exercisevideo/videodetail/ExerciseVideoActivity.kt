/*
 * Hosts the exercise video screen; its whole content is the Compose ExerciseVideoScreen.
 */
package se.elnefen.premium.exercisevideo.videodetail

import android.os.Bundle

import androidx.activity.compose.setContent
import unnamed.ExerciseVideoScreen
import unnamed.InjectableActivity

class ExerciseVideoActivity : InjectableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate, so base setup completes before content appears.
        setContent {
            ExerciseVideoScreen()
        }
    }
}
