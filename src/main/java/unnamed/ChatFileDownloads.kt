package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chat's attachment downloads (ChatUiStateObserver, ChatNavigationEvent.NavigateToFileDownload):
 * the file is written into the cache folder the chat's FileProvider shares (images/), so the viewer
 * app that opens it can read it.
 */
suspend fun downloadFileAndThen(
    activity: Activity,
    attachment: ChatNavigationEvent.NavigateToFileDownload,
    then: (File) -> Unit,
) {
    val file = withContext(Dispatchers.IO) {
        val folder = File(activity.cacheDir, "images").apply { if (!exists()) mkdirs() }
        File(folder, File(attachment.fileName).name).also { target ->
            URL(attachment.url).openStream().use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
        }
    }
    then(file)
}

fun Fragment.showToast(text: String, duration: Int) {
    Toast.makeText(requireContext(), text, duration).show()
}

/** The MIME type of a file name from its extension; any other file is opened as a plain binary. */
fun String.asDownloadableFileType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"

/** Opens the downloaded file in an app that shows mimeType; without one the file stays where it was saved. */
fun Fragment.openDownloadedFile(file: File, mimeType: String) {
    val uri = FileProvider.getUriForFile(requireContext(), "se.elnefen.chatphotoprovider", file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, mimeType)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.logDebug("No app opens $mimeType: ${e.message}")
    }
}

/**
 * A new call opens in a task of its own (FLAG_ACTIVITY_NEW_TASK): the chat's keyboard is closed
 * first, so it does not stay open over the chat left behind.
 */
fun enforceNewTaskRules(activity: Activity) {
    activity.hideKeyboard()
}
