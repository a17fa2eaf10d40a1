/*
 * Runs one of three deferred actions chosen by kind: 0 flushes a LogSink, 1 hides a
 * ProgressCoreLayout and resets its start time to -1, and any other value opens the system
 * app-details settings for the context's package.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import se.elnefen.carealot.internal.presentation.view.widget.ProgressCoreLayout

internal class DeferredAction4(private val kind: Int, private val payload: Any) : () -> Unit {
  override fun invoke() {
    when (kind) {
      // The payload must have the type its kind expects, or the cast throws ClassCastException.
      0 -> (payload as LogSink).flush()
      1 -> {
        val p = payload as ProgressCoreLayout
        p.visibility = View.GONE
        p.startedAt = -1L
      }
      else -> {
        val p = payload as Context
        val it = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
          .addCategory("android.intent.category.DEFAULT")
          .setData(Uri.parse("package:${p.packageName}"))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        p.startActivity(it)
      }
    }
  }
}
