package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

// Vector icons that buttons, bars and snackbars draw. The app's own art is not in the source:
// each is a placeholder from the material icon set that fits its use.

/** Icon of the tertiary icon button. */
fun tertiaryButtonIcon(): ImageVector = Icons.Filled.Info

/** Icon of the search/help action. */
fun DefaultSearchIcons(): ImageVector = Icons.Filled.Search

/** Close icon of a snackbar or sheet. */
val closeIcon: ImageVector
    get() = Icons.Filled.Close

/** Navigation icon of a top app bar row. */
fun appBarIcon(): ImageVector = Icons.Filled.ArrowBack

/** Alert icon of error banners and alert dialogs. */
fun defaultIcon(): ImageVector = Icons.Filled.Warning
