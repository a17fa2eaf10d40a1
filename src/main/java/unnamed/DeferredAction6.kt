/*
 * Runs one of five deferred actions chosen by kind; payload must have the type its branch casts it
 * to.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.util.Locale
import kotlin.jvm.functions.Function0
import androidx.compose.ui.layout.LayoutCoordinates

class DeferredAction6(
    private val kind: Int,
    private val payload: Any,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {

        // Creates a fresh camera state, lets the payload callback set it up, then returns that
        // same state.
        0 -> CameraPositionState().also {
            (payload as Function1<CameraPositionState, Unit>)
                .invoke(it)
        }

        1 -> run {
            val url = (payload as LazyPairHolder).text

            // Null when text is null or has no fragment; otherwise buildRegex fills b and out from
            // the fragment, and both come back as a pair.
            if (url != null && Uri.parse(url).fragment != null) {
                val out = mutableListOf<UriVariable>()
                val b = StringBuilder()

                LazyPairHolder.buildRegex(
                    Uri.parse(url).fragment!!,
                    b,
                    out
                )

                Pair(
                    out,
                    b.toString()
                )
            } else null
        }

        // Locale.US keeps the message's formatting the same whatever the device locale.
        2 -> String.format(
            Locale.US,
            "Unable to read data from file: %s",
            (payload as File).path
        )

        3 -> (payload as ZoomHolder)
            .zoomable.value as LayoutCoordinates

        else -> {
            // Any other kind reports a reply click at the holder's adapter position, and invoke
            // returns Unit.
            val wrapper = payload as ViewHolderAdapter
            wrapper.listener.onReplyClicked(
                wrapper.bindingAdapterPosition
            ) // Unit
        }
    }
}
