/*
 * Launches a coroutine in the receiver scope that reads the uploading string from the activity's
 * resources. It then passes that string to saveFile along with the scaffold state.
 */
package unnamed

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.SaveFilePermissionResult(pickedFile: ScaffoldState, context: Context) {
    launch {
        // The cast throws unless context is a FragmentActivity.
        val str = (context as FragmentActivity).resources.getString(R.string.uploading)
        saveFile(pickedFile, context, str)
    }
}
