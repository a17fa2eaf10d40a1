/*
 * Unwraps one ContextWrapper level and returns null for any other context, ending the chain.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper

internal object ContextUnwrapper : (Context) -> Context? {
    override fun invoke(context: Context): Context? {
        return (context as? ContextWrapper)?.baseContext
    }
}
