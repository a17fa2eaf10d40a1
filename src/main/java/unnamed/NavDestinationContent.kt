/*
 * Renders a navigation back stack entry's Compose destination content inside the given animated
 * content scope, as a composable function taking a composer and change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

internal class NavDestinationContent(
	private val entry: NavBackStackEntry,
	private val scope: AnimatedContentScope,
) : Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, changed: Int)
	{
		// nothing changed and recomposition may be skipped
		if ((changed and 3) == 2 && composer.skipping)
		{
			composer.skipToGroupEnd()
		} else
		{
			// The cast throws if the destination is not a ComposeNavigator.Destination; its
			// content is then called with change flags 0.
			val destination = entry.destination as ComposeNavigator.Destination
			(destination.content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>).invoke(scope, entry, composer, 0)
		}
	}
}
