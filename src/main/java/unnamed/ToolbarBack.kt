package unnamed

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar's navigation button goes back: through navigateBack when one is given, else through
 * the activity's back dispatcher, so the screen's own back handling runs.
 */
fun Toolbar.wireAsBack(activity: ComponentActivity, navigateBack: (() -> Unit)?) {
    setNavigationOnClickListener {
        if (navigateBack != null) navigateBack() else activity.onBackPressedDispatcher.onBackPressed()
    }
}
