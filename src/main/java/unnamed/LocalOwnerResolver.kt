package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/** Composition local supplying the owner; null unless one is provided. */
internal val LocalOwnerResolver = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

@Composable
public fun resolveOwner(): OnBackPressedDispatcherOwner? {
  // Lookup order is the provided local, then view tags, then the context chain; the first non-null
  // wins.
  var owner = LocalOwnerResolver.current

  if (owner == null) {
    val view = LocalView.current

    val candidate: OnBackPressedDispatcherOwner? = generateSequence<Any>(view, ParentViewMapper.PARENT)
      .mapNotNull(TagLookupFunction.TAG_GETTER)
      .firstOrNull() as OnBackPressedDispatcherOwner?

    owner = candidate
  }

  if (owner == null) {
    var ctx: Context? = LocalContext.current

    val base = ctx
    var resolved: OnBackPressedDispatcherOwner? = null

    var current = base
    // Stops at the first context that is not a wrapper, leaving null if no OnBackPressedDispatcherOwner is found.
    while (current is ContextWrapper) {
      if (current is OnBackPressedDispatcherOwner) {
        resolved = current
        break
      }
      current = current.baseContext
    }

    owner = resolved
  }

  return owner
}
