package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Trailing icons of the vaccine dose fields: the calendar of the date field, which opens the date
 * picker.
 */
object VaccineFieldIcons {
    val dateIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
    }
}
