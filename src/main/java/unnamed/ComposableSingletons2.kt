/*
 * Holds composable lambdas in static fields so that each is created once and shared by every
 * caller. It provides a toolbar title drawn in upper case with a theme color and text style,
 * several icons built from drawable resources, and button labels read from string resources.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import java.util.Locale

object ComposableSingletons2 {
	/**
	 * Locale.ROOT keeps the upper-casing the same whatever the device locale is.
	 */
	@JvmField
	val toolbarTitle: @Composable () -> Unit = {
		Text(
			text = stringResource(2131951975).uppercase(Locale.ROOT),
			color = qj1.Code_4.current.I,
			style = Jk1.Code_4.current.c
		)
	}
	@JvmField
	val navIcon: @Composable () -> Unit = {
		Icon(Xg.Code(), stringResource(2131951679))
	}
	@JvmField
	val buttonIcon: @Composable () -> Unit = {
		Icon(painterResource(2131231203), "")
	}
	/**
	 * The RowScope receiver lets these text lambdas be passed as the row-based content slot of a
	 * composable such as a button.
	 */
	@JvmField
	val primaryButtonFirstText: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131951977))
	}
	@JvmField
	val toolbarIcon: @Composable () -> Unit = {
		Icon(painterResource(2131231127), "")
	}
	@JvmField
	val primaryButtonText: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131951980))
	}
	/**
	 * Uses the same drawable as buttonIcon but is held in a separate field.
	 */
	@JvmField
	val secondButtonIcon: @Composable () -> Unit = {
		Icon(painterResource(2131231203), "")
	}
	@JvmField
	val primaryButtonAltText: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131951978))
	}
	@JvmField
	val primaryButtonThirdText: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131951979))
	}
}
