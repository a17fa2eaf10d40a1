/*
 * Handles a finished request, received through Z. When request.e() is false it logs request.L()
 * and opens the store details page for applicationId, showing a snackbar if no activity can open
 * it. Otherwise it either takes kY1.B(null) as the task, or launches PlayCoreDialogWrapperActivity
 * with the confirmation intent and a result receiver tied to a new completion source. Whichever
 * task results is then handed a ResultHandler2 that reports through trackEvent.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class InAppReviewListener(
    private val manager: RJ2,
    private val activity: Activity,
    private val applicationId: String,
    private val trackEvent: (Any?) -> Unit,
) : Ee1<jB1> {
    override fun Z(request: XX1<jB1>) {
        if (!request.e()) {
            S12.Code.d("Error using in-app rating: " + request.L())
            // Something went wrong, fall back to fetching app download page
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$applicationId")
            }
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val rootView = activity.getContentView()
                Snackbar.make(
                    rootView, rootView.resources.getText(
                        R.string.store_not_found
                    ), Snackbar.LENGTH_LONG
                ).show()
            }
            // Returning here means trackEvent gets no ResultHandler2 on this path.
            return
        }

        // Got the ReviewInfo object
        val reviewInfo = request.a()

        // Each branch below assigns task exactly once, so the handler at the end attaches to
        // whichever task applies.
        val task: qM2<*>
        if (reviewInfo.V()) {
            task = kY1.B<Void>(null)
        } else { // Create an intent to show the review dialog.
            val intent = Intent (
                activity, 
                (PlayCoreDialogWrapperActivity::class.java)
            )
            intent.putExtra(
            "confirmation_intent", 
            reviewInfo.Code()
           )
            // Carries the activity's current system UI visibility into the launched activity.
            intent.putExtra(
            "window_flags", 
            activity.window.decorView.windowSystemUiVisibility
           )
            val taskCompletionSource = ZX1<Void>()
            val callbackResultReceiver = yJ2(
                manager.V as Handler, 
                taskCompletionSource
            )
            intent.putExtra(
                "result_receiver", 
                callbackResultReceiver
            )
            activity.startActivity(intent)
            task = taskCompletionSource.Code
        }

        task.V (
            ResultHandler2(trackEvent)
        )
    }
}
