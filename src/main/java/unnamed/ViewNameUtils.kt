/*
 * Produces names for views and resources. It falls back to a class's simple name, or to the
 * resource id in hex, when no readable name is available.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.datadog.android.rum.tracking.InteractionPredicate

object ViewNameUtils {

    @JvmStatic
    fun checkInteraction(interactionPredicate: InteractionPredicate, target: Any): String {
        interactionPredicate.getTargetName(target)
        return ""
    }

    @JvmStatic
    fun getViewClassName(view: View): String {
        // canonicalName is null for anonymous and local classes, hence the fallback.
        return view.javaClass.canonicalName ?: view.javaClass.simpleName
    }

    @JvmStatic
    fun getResourceName(context: Context?, resId: Int): String {
        return try {
            // A null context and a missing resource both give the hex form; for example, resId
            // 2131230720 yields "0x7f080000".
            context?.resources?.getResourceEntryName(resId) ?: ("0x" + resId.toString(16))
        } catch (e: Resources.NotFoundException) {
            "0x" + resId.toString(16)
        }
    }
}
