package unnamed

import kotlin.jvm.internal.Lambda
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.ui.graphics.Matrix

public class TagLookupFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 checks for Matrix and returns Unit; any other kind reads a view tag.
        when (kind) {
            0 -> {
                // Only the argument's type is checked; the values are not used.
                (p1 as Matrix).values
                return Unit
            }
        }
        val view = p1 as View
        // Yields null when the tag is missing or not a OnBackPressedDispatcherOwner.
        return view.getTag(2131362588) as? OnBackPressedDispatcherOwner
    }

    companion object {

        val FLOAT_ARRAY_CONSUMER = TagLookupFunction(1, 0)

        val TAG_GETTER = TagLookupFunction(1, 1)

    }
}
