/*
 * Registers Compose navigation destinations with no arguments, no deep links, and the enter, exit,
 * pop-enter and pop-exit transitions and size transform set to null. It takes either a typed
 * content lambda or a ComposableLambda cast to that type.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder

object NavGraphHelper {
  fun NavGraphBuilder.composable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
  ) {
    // Both lists are empty, so the loops below add nothing to the builder.
    val arguments = emptyList<NamedNavArgument>()
    val deepLinks = emptyList<NavDeepLink>()
    val builder = ComposeNavigatorDestinationBuilder(
      provider.getNavigator(ComposeNavigator::class.java),
      route,
      content
    )
    arguments.forEach { argument ->
      builder.argument(argument.name, argument.argument)
    }
    deepLinks.forEach { deepLink ->
      builder.deepLink(deepLink)
    }
    builder.enterTransition = null
    builder.exitTransition = null
    builder.popEnterTransition = null
    builder.popExitTransition = null
    builder.sizeTransform = null
    destination(builder)
  }

  /**
   * The same registration for content built as a composable lambda instance, as the enlist graph
   * (NavHostContent) builds its destinations.
   */
  fun composable(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
    // The cast is unchecked, so content with a different signature is not caught here.
    @Suppress("UNCHECKED_CAST")
    builder.composable(route, content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
  }
}
