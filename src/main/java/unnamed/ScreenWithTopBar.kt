/*
 * Draws a full-screen background image behind a transparent scaffold that holds a BackTopBar and
 * the screen content. A variant finds its navigator through the hosting activity's entry point,
 * makes the status bar transparent and calls popAll on back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.EntryPointAccessors

@Composable
fun ScreenWithTopBar(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box {
        // Drawn first inside the Box, so the scaffold is layered on top of it. Crop scales the
        // image to fill the screen and cuts off the overflow.
        val painterResource = painterResource(id = R.drawable.ic_info)
        Image(
            painter = painterResource,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // systemBarsPadding keeps the bar and content clear of the system bars, and the
        // transparent background lets the image show through.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackTopBar(onBackPressed = onBackPressed) },
            backgroundColor = Color.Transparent,
        ) { innerPadding ->
            ScreenContent(modifier = modifier.padding(innerPadding))
        }
    }
}

@Composable
fun ScreenWithTopBarWithNavigator(
    navigator: AppNavigator2 = run {
        // Unwrap the context until the hosting activity is reached
        var context: Context? = LocalContext.current
        while (context != null && context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // If the context chain holds no activity, there is no entry point to query, so composition
        // fails here.
        val activity = context as? Activity ?: throw IllegalStateException()
        // Keyed on the activity, so the lookup runs once per activity and not on every
        // recomposition.
        remember(activity) {
            val injected = EntryPointAccessors
                .fromActivity(activity, NavigatorEntryPoint::class.java)
                .navigator()
            // The entry point returns a wider type, and popAll is only available on AppNavigator2, so
            // fail at once otherwise.
            if (injected !is AppNavigator2) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
            }
            injected
        }
    },
) {
    val systemUiController = rememberSystemUiController()
    // Runs after each successful composition and reapplies the transparent status bar with dark
    // icons.
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }
    // Back presses call the navigator's popAll, and the default modifier is used.
    ScreenWithTopBar(
        onBackPressed = navigator::popAll,
    )
}
