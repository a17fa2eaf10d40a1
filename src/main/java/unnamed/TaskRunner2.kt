/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * branch needs.
 */
package unnamed

import android.util.Pair
import android.view.ViewGroup

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.firebase.messaging.FirebaseMessaging

import java.util.ArrayList

class TaskRunner2(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> `DefaultInAppMessageViewWrapper$open$2`.Code(target as DefaultInAppMessageViewWrapper, argument as ViewGroup)
            1 -> FirebaseMessaging.c(target as FirebaseMessaging, argument as MessagingComponent)
            else -> {
                val arrayList = target as ArrayList<Pair<ApiRequest.ReportCallback, ApiResponse>>
                val requestList = argument as RequestList
                val size = arrayList.size
                for (i in 0 until size) {
                    val pair = arrayList[i]
                    pair.first.onCompleted(pair.second)
                }
                // Batch completion notices go out only after every individual callback has run.
                val arrayList2 = requestList.pending
                val size2 = arrayList2.size
                for (i2 in 0 until size2) {
                    arrayList2[i2].onBatchCompleted(requestList)
                }
            }
        }
    }
}
