/*
 * Adapts a single target object to several callback interfaces. Each callback casts target to the
 * type it needs (a WebViewDialogFragment, an EventListener5 or an Intent), so a target of another
 * type throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ResultForwarder(val target: Any) : WebViewDialog.OnCompleteListener, DialogHost.Callback, EventListener5.Factory, TaskCompleteListener {
    override fun onComplete(values: Bundle?, error: SdkException?) {
        val f = target as WebViewDialogFragment
        // A fragment no longer attached to an activity makes this do nothing.
        f.getActivity()?.let {
            // Without an error, null values still give an OK result, with empty extras.
            val data = Intent().apply { putExtras(values ?: Bundle()) }
            // An error only changes the result code; the data intent is attached in both cases.
            it.setResult(if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
            it.finish()
        }
    }

    override fun asFactory(request: RequestCall): EventListener5 {
        return target as EventListener5
    }

    override fun onComplete(task: PendingTask) {
        IntentDispatcher.dispatch(target as Intent)
    }
}
