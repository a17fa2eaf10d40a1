package unnamed

import android.content.Context

/** Format arguments of a UiText: nested texts are resolved with the same context, others pass as they are. */
object UiTextArgs {
    fun resolveArgs(context: Context, args: List<Any>): List<Any> =
        args.map { if (it is UiText) it.resolve(context) else it }
}
