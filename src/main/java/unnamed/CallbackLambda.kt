package unnamed

import kotlin.jvm.internal.Lambda
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher

class CallbackLambda constructor(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(arity = 1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                // The dispatcher hands the progress to the callback in progress, or else to the last
                // enabled one, and drops it when none is enabled.
                (target as OnBackPressedDispatcher).dispatchOnBackProgressed(p1 as BackEventCompat)
                return Unit
            }
            else -> {
                // Any kind other than 1 treats the argument as a search query.
                val text = p1 as String
                (target as SearchHandler).listener.onQuery(text)
                return Unit
            }
        }
    }
}
