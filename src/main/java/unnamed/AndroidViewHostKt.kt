/*
 * Draws a full-screen splash layout in a ConstraintLayout: a background view, a fixed image placed
 * vertically by the config's bias, a padded column of caller content just below that image, and an
 * optional footer image. Constraints chain the pieces top to bottom, so moving the image moves the
 * content and footer with it.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
internal fun SplashScreen(
    config: SplashScreenConfig,
    content: @Composable ColumnScope.() -> Unit,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (image, column, footer) = createRefs()

        AndroidView(
            factory = { context ->
                View(context).apply {
                    // Edit mode is true inside layout preview tooling, so the background resource
                    // is only loaded on a real device.
                    if (!isInEditMode) {
                        setBackgroundResource(config.backgroundResource)
                    }
                }
            }
        )

        Image(
            painter = painterResource(R.drawable.bg_splash_screen_footer),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                // The bias splits the free vertical space: 0 pins the image to the top, 0.5
                // centers it, 1 pins it to the bottom.
                linkTo(top = parent.top, bottom = parent.bottom, bias = config.logoVerticalBias)
                linkTo(start = parent.start, end = parent.end)
            }
        )

        Column(
            modifier = Modifier
                .padding(
                    start = LocalDimensions.current.contentPadding,
                    end = LocalDimensions.current.contentPadding,
                    top = LocalDimensions.current.contentPadding
                )
                .fillMaxWidth()
                .constrainAs(column) {
                    // Only the top edge is constrained, and fillMaxWidth gives the column its
                    // horizontal extent.
                    top.linkTo(image.bottom)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }

        config.customFooterImageResource?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.constrainAs(footer) {
                    // Linked between the column's bottom and the parent's bottom, the footer is
                    // centered in whatever space is left below the content.
                    linkTo(top = column.bottom, bottom = parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                }
            )
        }
    }
}
