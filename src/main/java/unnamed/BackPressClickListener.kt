/*
 * Click listener that triggers the activity's back-press handling, then runs the optional onBack
 * callback afterwards.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

internal class BackPressClickListener(
    activity: FragmentActivity,
    private val onBack: (() -> Unit)?
) : View.OnClickListener {
    private val activity: Activity = activity

    override fun onClick(view: View?) {
        activity.onBackPressed()
        onBack?.invoke()
    }
}
