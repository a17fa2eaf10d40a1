package unnamed

import android.content.Context
import androidx.compose.material.ScaffoldState as CoroutineContext3
import androidx.fragment.app.FragmentActivity as DelegatingActivity2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.SaveFilePermissionResult(pickedFile: CoroutineContext3, context: Context) {
    launch {
        // The cast throws unless context is a DelegatingActivity2.
        val str = (context as DelegatingActivity2).resources.getString(R.string.uploading)
        saveFile(pickedFile, context, str)
    }
}
