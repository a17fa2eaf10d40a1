package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

/**
 * Hands composables the activity's image loader.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ImageLoaderEntryPoint {
    fun imageLoader(): ImageLoader
}

/**
 * The image loader of the activity hosting this composition, looked up again only when the
 * activity changes. Throws IllegalStateException when no activity hosts the composition.
 */
@Composable
fun rememberImageLoader(): ImageLoader {
    var context: Context? = LocalContext.current
    while (context != null && context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
    }
    val activity = context as Activity? ?: throw IllegalStateException()
    return remember(activity) {
        EntryPointAccessors.fromActivity(activity, ImageLoaderEntryPoint::class.java).imageLoader()
    }
}
