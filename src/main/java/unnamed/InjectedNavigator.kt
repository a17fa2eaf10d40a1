package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints

// Walks the ContextWrapper chain up to the hosting Activity, or null if there is none.
internal tailrec fun Context.findActivity(): Activity? {
    // Activity is itself a ContextWrapper, so the Activity branch must come first or an Activity
    // would be unwrapped past.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * The navigator injected into the hosting activity, as the type the screen asks for; it is looked
 * up once per activity. Composing outside an activity, or an injected navigator of another type,
 * fails at once and names the instance.
 */
@Composable
internal inline fun <reified T : Any> injectedNavigator(): T {
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
    return remember(activity) {
        val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
        injected as? T ?: throw IllegalStateException("Type of injected navigator $injected is not ${T::class}")
    }
}
