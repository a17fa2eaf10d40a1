package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors

/**
 * The hosting activity's navigator, of the type the caller asks for: the same lookup the listing
 * screens make (NavigatorEntryPoint), kept once per activity.
 */
@Composable
inline fun <reified T : Any> rememberNavigator(): T {
    var context: Context? = LocalContext.current
    while (context != null && context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
    }
    val activity = context as? Activity ?: throw IllegalStateException()
    return remember(activity) {
        val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        check(injected is T) { "Type of injected navigator $injected is not ${T::class}" }
        injected
    }
}
