/*
 * Draws a top app bar whose title slot shows a cropped image, tinted with the theme's onBackground
 * color, followed by the title text, with a back button as the navigation icon and up to two
 * action buttons. The title text keeps its style in remembered state and shrinks it after each
 * layout that overflows. Actions appear only when showActions is true, and each one also needs its
 * own flag. Callbacks that are not passed default to the no-op objects.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import coil.ImageLoader
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ImageTopAppBar(
    title: String,
    imageUri: Uri,
    showFirstAction: Boolean,
    showSecondAction: Boolean,
    showActions: Boolean,
    imageLoader: ImageLoader,
    onNavigationClick: () -> Unit = NoOpOnNavigation,
    onFirstAction: () -> Unit = NoOpOnAction,
    onSecondAction: () -> Unit = NoOpOnSecondaryAction,
) {
    val appColors = LocalAppColors.current
    TopAppBar(
        title = {
            AsyncImage(
                model = imageUri,
                imageLoader = imageLoader,
                modifier = androidx.compose.foundation.layout.V.Code(
                    androidx.compose.foundation.layout.S.L(Modifier, 36),
                    1.0f,
                ),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(LocalAppColors.current.onBackground),
            )
            val titleStyle = LocalPatientTextStyles.current.navBarTitle
            val textStyle = remember { mutableStateOf(titleStyle) }
            Text(
                text = title,
                modifier = androidx.compose.foundation.layout.C.L(
                    Modifier,
                    LocalSpacing.current.padding,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                ),
                color = LocalAppColors.current.onBackground,
                maxLines = 2,
                // Shrinks the title style while the text does not fit.
                onTextLayout = remember {
                    { result: TextLayoutResult ->
                        if (result.hasVisualOverflow) {
                            // Each overflow cuts the font size by a tenth, so 20sp becomes 18sp
                            // and then 16.2sp; the new state value causes another layout, and this
                            // repeats while the text still overflows.
                            textStyle.value =
                                textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9f)
                        }
                    }
                },
                style = textStyle.value,
            )
        },
        navigationIcon = {
            BackButton(onClick = onNavigationClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (showActions) {
                // With showActions true and only showSecondAction set, just the close icon
                // appears.
                if (showFirstAction) {
                    SecondaryButton(onClick = onFirstAction) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                }
                if (showSecondAction) {
                    SecondaryButton(onClick = onSecondAction) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        },
        backgroundColor = appColors.background,
    )
}
