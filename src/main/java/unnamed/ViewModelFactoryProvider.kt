package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Provides Hilt view model factories for Compose.
 */
object ViewModelFactoryProvider {

  /**
   * Builds a Hilt factory for [owner], or returns null if [owner] has no default factory.
   */
  @Composable
  fun provide(owner: ViewModelStoreOwner): ViewModelProvider.Factory? = when (owner) {
    is HasDefaultViewModelProviderFactory -> {
      var context = LocalContext.current

      // Throws when the composition's context does not wrap an ComponentActivity.
      HiltViewModelFactory.createInternal(
        context.findHiltActivity(),
        owner.defaultViewModelProviderFactory
      )
    }
    else -> null
  }

  /**
   * Unwraps ContextWrapper layers until an ComponentActivity is reached; any other context throws
   * IllegalStateException via error().
   */
  private tailrec fun Context.findHiltActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> {
      baseContext.findHiltActivity()
    }
    else -> error("Expected an activity context for creating a HiltViewModelFactory but instead found: $this")
  }
}
